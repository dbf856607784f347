/*
 * Shows a grid of six image-format folders with a native ad beneath it. data1 holds the format
 * labels and data2 the matching icon names in the same order. A tap at grid position i opens
 * image_view_screen for the folder matching data1[i], creating that folder under public storage
 * first if it is missing. onCreateView fills the lists once, sets the grid adapter and starts an
 * ad load whose callback inflates the ad into nativeAdLayout; onDestroyView destroys that ad, so
 * onCreateView must have run before it.
 */
package image_converter.jpeg_convert.jpacconverter.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

import image_converter.jpeg_convert.jpacconverter.adapters.my_images_adapter
import image_converter.jpeg_convert.jpacconverter.image_view_screen
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"




class my_images : Fragment(),OnItemClickListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * These are parallel lists, from index 0, jpg with ic_jpg_folder, through index 5, png with
     * ic_png__folder; onItemClick relies on this order.
     */
    private val data1: ArrayList<String> = ArrayList()
    private val data2: ArrayList<String> = ArrayList()
    fun getData1(): ArrayList<String>
    {
        return data1
    }
    fun getData2():ArrayList<String>
    {
        return  data2
    }
    /**
     * Set in onCreateView and used by inflateAd as the parent for the ad view and its options
     * view.
     */
    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var adView: LinearLayout
    /**
     * Replaced by each loadNativeAd call; onAdLoaded and onDestroyView act on whichever instance
     * is stored at that moment.
     */
    lateinit var fbnativeAd: NativeAd





    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_images, container, false)
        // The lists belong to the fragment instance and outlive its view, so this guard keeps a
        // recreated view from appending a second set of six entries.
        if (data1.size<1){
            data1.add("jpg")
            data1.add("pdf")
            data1.add("jpeg")
            data1.add("gif")
            data1.add("webp")
            data1.add("png")

            data2.add("ic_jpg_folder")
            data2.add("ic_pdf_folder")
            data2.add("ic_jpeg_folder")
            data2.add("ic_gif__folder")
            data2.add("ic_webp__folder")
            data2.add("ic_png__folder")
        }

        val gridAdapter=my_images_adapter(requireContext(),data1,data2)
        val gv=view.findViewById<GridView>(R.id.gridView)
        nativeAdLayout = view.findViewById(R.id.nativeadcontainer)
        gv.adapter=gridAdapter
        // loadNativeAd runs here because it assigns fbnativeAd, which onDestroyView later
        // destroys.
        loadNativeAd()
        gv.onItemClickListener =this


        return view
    }

    override fun onDestroyView() {
        // The ad holds this view's ad layout; a new view loads a new ad.
        fbnativeAd.destroy()
        super.onDestroyView()
    }

    /**
     * i follows data1's order: 0 JPG, 1 PDF, 2 JPEG, 3 GIF, 4 WEBP, 5 PNG. Each branch resolves
     * the folder, which also creates it, and passes only its last name segment, so the extra for
     * position 5 is "PNG images", not a full path. Position 1 alone goes through
     * commonDocumentsDirPath, so from API 30 on the PDF folder sits under Documents while the
     * others sit under DCIM.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        when(i){

            0->{

                val intent=Intent(requireActivity(),image_view_screen::class.java)
                intent.putExtra("folder_path",File(commonDocumentDirPath("JPG images")).getName())
                startActivity(intent)
            }
            1->{
                val intent=Intent(requireActivity(),image_view_screen::class.java)
                intent.putExtra("folder_path",File(commonDocumentsDirPath("PDF images")).getName())
                startActivity(intent)
            }
            2->{
                val intent=Intent(requireActivity(),image_view_screen::class.java)
                intent.putExtra("folder_path",File(commonDocumentDirPath("JPEG images")).getName())
                startActivity(intent)
            }
            3->{
                val intent=Intent(requireActivity(),image_view_screen::class.java)
                intent.putExtra("folder_path",File(commonDocumentDirPath("GIF images")).getName())
                startActivity(intent)
            }
            4->{
                val intent=Intent(requireActivity(),image_view_screen::class.java)
                intent.putExtra("folder_path",File(commonDocumentDirPath("WEBP images")).getName())
                startActivity(intent)
            }
            5->{
                val intent=Intent(requireActivity(),image_view_screen::class.java)
                intent.putExtra("folder_path",File(commonDocumentDirPath("PNG images")).getName())
                startActivity(intent)
            }
        }

    }

    /**
     * On API 30 and above this returns the public Documents directory plus FolderName, for example
     * ".../Documents/PDF images"; below that it uses the external storage root plus FolderName.
     * mkdir makes only the last level, and the path is returned whether or not it succeeded.
     */
    fun commonDocumentsDirPath(FolderName: String): String {
        val dir: File?

        dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/" + FolderName)
        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/" + FolderName)
        }
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir.absolutePath
    }
    /**
     * Same as commonDocumentsDirPath, but on API 30 and above it resolves under DCIM.
     */
    private fun commonDocumentDirPath(FolderName: String): String {
        val dir: File?

        dir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + FolderName)
            } else {
                File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + FolderName
                    )
            }

        // Make sure the path directory exists.
        if (!dir.exists()) {
            // Make it, if it doesn't exist
            dir.mkdir()
        }
        // As in commonDocumentsDirPath, the absolute path comes back even when mkdir returned
        // false.
        return dir.absolutePath
    }
    private fun loadNativeAd() {

        // Each call creates a new ad and overwrites the stored one. Loading is asynchronous, so
        // results arrive later through the listener.
        fbnativeAd = NativeAd(context, "YOUR_PLACEMENT_ID")
        // Set a listener to get notified when the ad was loaded.
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError) {

                // Ad error callback
            }

            override fun onAdLoaded(ad: Ad) {

                // A load that finishes after the user left finds no context to inflate into.
                if (context == null) return
                // Inflates the ad held in fbnativeAd rather than the callback's ad argument.
                inflateAd(fbnativeAd)
            }

            override fun onAdClicked(ad: Ad) {

                // Ad clicked callback
            }

            override fun onLoggingImpression(ad: Ad) {

                // Ad impression logged callback
            }
        }

        // load the ad.
        fbnativeAd.loadAd(
            fbnativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build()
        )
    }

    private fun inflateAd(nativeAd: NativeAd) {

        // Clears any views registered for this ad before new ones are registered at the end.
        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        val inflater = LayoutInflater.from(context)
        // Inflate the Ad view.
        adView = inflater.inflate(R.layout.native_ad_layout_1, nativeAdLayout, false) as LinearLayout
        // The view is inflated with attachToRoot false so the call returns the inflated
        // LinearLayout rather than the parent, then added explicitly. Each call adds one more
        // child to nativeAdLayout.
        nativeAdLayout.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, nativeAd, nativeAdLayout)
        // Emptying the container first keeps a single AdOptionsView in it, placed at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: MediaView = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia : MediaView = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Only the title and call-to-action button are made clickable; the two MediaViews are
        // handed over for the ad's media and icon.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }


    companion object {

        @JvmStatic

        fun newInstance(param1: String, param2: String) =
            my_images().apply {
                // onCreate reads these strings back under the same keys into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
