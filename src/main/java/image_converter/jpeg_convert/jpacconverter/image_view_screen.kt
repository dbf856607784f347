/*
 * Shows the files found for the folder name in the "folder_path" extra as full-screen pages in a
 * ViewPager, with a one-row strip of thumbnails from preview_adapter that follows the current
 * page. For "PDF images" it walks a storage folder for .pdf files; for any other name it asks
 * MediaStore for images whose path contains that name. allImages is the shared list that the
 * pager, the strip and the delete and share actions all index into. Each item's selected flag
 * marks the highlighted thumbnail, previousSelected remembers which item holds that flag, and
 * hide_pos holds the page on screen. Tapping a page shows or hides the strip.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import image_converter.jpeg_convert.jpacconverter.adapters.imageIndicatorListener
import image_converter.jpeg_convert.jpacconverter.adapters.preview_adapter
import image_converter.jpeg_convert.jpacconverter.pdfviewer.PDFView
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File
import java.util.ArrayList

/**
 * Implements imageIndicatorListener so that preview_adapter can report thumbnail taps back through
 * onImageIndicatorClicked.
 */
class image_view_screen : AppCompatActivity(), imageIndicatorListener {
    lateinit var indicatorRecycler: RecyclerView
    lateinit var indicatorAdapter: preview_adapter
    lateinit var imagePager: ViewPager
    lateinit var pdf: PDFView
    var folder_name: String? = null
    lateinit var image: ImageView
    lateinit var file: File
    /**
     * Index of the page on screen; only onPageSelected changes it, so until the first swipe
     * deleted and share act on item 0.
     */
    var hide_pos = 0
    /**
     * The same list instance is handed to preview_adapter, so removeAt and changes to selected
     * flags reach both views once they are notified.
     */
    var allImages = ArrayList<pic_data>()
    private var pagingImages: ImagesPagerAdapter? = null
    /**
     * Starting page index; nothing changes it from 0.
     */
    private var position = 0
    /**
     * Index of the item whose selected flag is set, or -1 before any selection.
     */
    private var previousSelected = -1
    private var banner: GoogleAds? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_view_screen)
        // With no extra, folder_name stays null, allImages stays empty and the pager setup below
        // is skipped.
        folder_name = intent.getStringExtra("folder_path")
        val header_lbl: TextView = findViewById(R.id.info_lbl_header)
        header_lbl.text = folder_name
        folder_name?.let {
            // The literal "PDF images" switches the screen to scanning the file system for PDFs
            // instead of querying MediaStore.
            if (folder_name == "PDF images") {
                allImages =
                    Search_Dir(File(this@image_view_screen.commonDocumentsDirPath("PDF images")))
            } else {
                allImages = getImages(it)
            }
        }

        banner = GoogleAds(this, findViewById<FrameLayout>(R.id.framlayout), false)

         // Only with at least one item are the empty-state views imj and textView13 hidden;
         // otherwise they stay visible and the pager and strip are never set up.
         if (allImages.size >= 1) {
            val name: TextView = findViewById(R.id.textView16)
            val f = File(allImages[position].picturePath!!)
            name.text = f.name
            val imj: ImageView = findViewById(R.id.imj)
            val txt: TextView = findViewById(R.id.textView13)
            imj.visibility = View.GONE
            txt.visibility = View.GONE
            imagePager = findViewById(R.id.imagePager)
            pagingImages = ImagesPagerAdapter()
            imagePager.adapter = pagingImages
            // Keeps up to three pages on each side of the current one alive.
            imagePager.offscreenPageLimit = 3
            imagePager.currentItem = position
            indicatorRecycler = findViewById(R.id.indicatorRecycler)
            indicatorRecycler.hasFixedSize()

            // A span count of 1 with horizontal orientation gives a single scrolling row of
            // thumbnails.
            indicatorRecycler.layoutManager =
                GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false)
            // folder_name is non-null here because allImages can only be filled inside the let
            // block above.
            indicatorAdapter = preview_adapter(allImages, folder_name!!, this, this)
            indicatorRecycler.adapter = indicatorAdapter
            // The first item is flagged before the first notify so that its thumbnail starts
            // highlighted.
            allImages[position].selected = true
            previousSelected = position
            indicatorAdapter.notifyDataSetChanged()
            indicatorRecycler.scrollToPosition(position)

            imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Moves the highlight from the old index to the new one and rescrolls the strip;
                // for example, swiping from page 2 to page 3 clears allImages[2].selected and sets
                // allImages[3].selected.
                override fun onPageSelected(position: Int) {
                    hide_pos = position
                    val name: TextView = findViewById(R.id.textView16)
                    val f = File(allImages[position].picturePath!!)
                    name.text = f.name

                    if (previousSelected != -1) {
                        // Skips clearing when the stored index equals the list size, which has no
                        // element.
                        if (previousSelected != allImages.size) {
                            allImages[previousSelected].selected = false
                        }
                        previousSelected = position
                        allImages[position].selected = true
                        indicatorRecycler.adapter!!.notifyDataSetChanged()
                        indicatorRecycler.scrollToPosition(position)
                    } else {
                        previousSelected = position
                        allImages[position].selected = true
                        indicatorRecycler.adapter!!.notifyDataSetChanged()
                        indicatorRecycler.scrollToPosition(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        }


    }

    /**
     * On API 30 (R) and above this gives Documents/<FolderName> in public storage; below it,
     * <FolderName> directly under the external storage root. mkdir creates only the last directory
     * level, and the path is returned whether or not it was created.
     */
    fun commonDocumentsDirPath(FolderName: String): String {
        val dir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + FolderName)
        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/" + FolderName)
        }
        // Make sure the path directory exists.
        if (!dir.exists()) {

            dir.mkdir()
        }
        return dir.absolutePath
    }

    /**
     * Recursive depth-first scan that returns every file ending in ".pdf" (case-sensitive) in the
     * order listFiles gives, with its absolute path stored in imageUri, picturePath and
     * pictureName. An unreadable folder or a path that is not a folder gives null from listFiles
     * and so contributes nothing.
     */
    fun Search_Dir(dir: File): ArrayList<pic_data> {
        val new_list = ArrayList<pic_data>()
        val fList: Array<File>? = dir.listFiles()
        if (fList != null) {
            for (i in fList.indices) {
                if (fList[i].isDirectory) {
                    new_list.addAll(Search_Dir(fList[i]))
                } else {
                    if (fList[i].name.endsWith(".pdf"))
                    {

                        val data = pic_data()
                        data.imageUri = fList[i].absolutePath
                        data.picturePath = fList[i].absolutePath
                        data.pictureName = fList[i].absolutePath
                        data.selected = false
                        new_list.add(data)
                    }
                }
            }
        }
        return new_list
    }

    fun getpdf(foldername: String): java.util.ArrayList<pic_data> {
        val imageCursor: Cursor?
        var path = ""
        val new_list = java.util.ArrayList<pic_data>()
        val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The same substring LIKE query as getImages, against the images table.
        imageCursor = contentResolver.query(imagesUri, null, "_data like?", arrayOf("%" + foldername + "%"), null)
        if (imageCursor != null && imageCursor.moveToFirst()) {
            do {
                val columnIndex: Int = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA)
                path = imageCursor.getString(columnIndex)
                val data = pic_data()
                data.imageUri = path
                data.picturePath = path
                data.pictureName = path
                data.selected = false

                new_list.add(data)
            } while (imageCursor.moveToNext())
        }
        return new_list
    }

    fun getImages(foldername: String): java.util.ArrayList<pic_data> {
        val imageCursor: Cursor?
        var path = ""
        val new_list = java.util.ArrayList<pic_data>()
        val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The pattern has % on both sides, so it matches the name anywhere in the full path:
        // "Cats" matches both ".../Cats/a.jpg" and ".../MyCats/b.jpg". Any % or _ inside the name
        // also acts as an SQL wildcard.
        imageCursor = contentResolver.query(imagesUri, null, "_data like?", arrayOf("%" + foldername + "%"), null)
        if (imageCursor != null && imageCursor.moveToFirst()) {
            do {
                // DATA is the file path column; every row's path is copied into the three string
                // fields.
                val columnIndex: Int = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA)
                path = imageCursor.getString(columnIndex)
                val data = pic_data()
                data.imageUri = path
                data.picturePath = path
                data.pictureName = path
                data.selected = false

                new_list.add(data)
            } while (imageCursor.moveToNext())
        }
        // The safe call covers a null cursor returned by the query.
        imageCursor?.close()
        return new_list
    }

    /**
     * imagePosition is the index to show. The new index's flag is set by onPageSelected when the
     * page changes.
     */
    override fun onImageIndicatorClicked(imagePosition: Int) {
        // The old flag is cleared and the strip refreshed straight away; the pager change below
        // then sets the new flag through onPageSelected.
        if (previousSelected != -1) {
            allImages[previousSelected].selected = false
            previousSelected = imagePosition
            indicatorRecycler.adapter!!.notifyDataSetChanged()
        } else {
            previousSelected = imagePosition
        }
        imagePager.currentItem = imagePosition

    }

    fun back(view: View) {
        finish()
    }

    /**
     * Deletes the file of the page on screen and drops its item. For example, with three items and
     * hide_pos 1, the list shrinks to two and index 1 now holds the former third item, so the
     * label, flag and strip are refreshed for it. If the file no longer exists on disk, nothing
     * changes.
     */
    fun deleted(view: View) {
        if (allImages.size > 0) {

            val name = allImages[hide_pos].picturePath
            file = File(name!!)
            if (file.exists()) {
                file.delete()
                allImages.removeAt(hide_pos)

                // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, so
                // the removed page disappears.
                imagePager.adapter!!.notifyDataSetChanged()
                if (allImages.size > 0) {
                    // The page index may not change, so onPageSelected may not rename the label.
                    findViewById<TextView>(R.id.textView16).text = File(allImages[hide_pos].picturePath!!).name
                    allImages[hide_pos].selected = true
                    previousSelected = hide_pos
                    indicatorAdapter.notifyDataSetChanged()
                    indicatorRecycler.scrollToPosition(hide_pos)
                    // The pager is repositioned only when hide_pos is above 0.
                    if (hide_pos > 0) {
                        imagePager.currentItem = hide_pos
                    }
                }
            }
        }
    }

    /**
     * Shares the file of the page on screen; with an empty list nothing happens.
     */
    fun share(view: View) {
        if (allImages.size > 0) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject")
            share.putExtra(Intent.EXTRA_TEXT, "")
            // The stream extra is a content Uri from the app's FileProvider for the stored file,
            // with read access granted to the receiving app.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", File(allImages[hide_pos].picturePath!!)))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "Share Video"))
        }
    }

    /**
     * Each page object is the inflated root view itself, which is why isViewFromObject compares by
     * identity.
     */
    inner class ImagesPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return allImages.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object` as View?
        }

        /**
         * Reporting every page as gone makes the pager recreate all of its pages on each
         * notifyDataSetChanged, which is needed after items are removed.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Inflates one page and shows either the PDF view or the image view, depending on
         * folder_name. The image and pdf fields are overwritten on every call, so they refer only
         * to the page built most recently.
         */
        override fun instantiateItem(containerCollection: ViewGroup, position: Int): Any {
            val layoutInflater =
                containerCollection.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout =
                layoutInflater.inflate(R.layout.images, null)
            image = layout.findViewById(R.id.image)
            pdf = layout.findViewById(R.id.pdf1)

            if (folder_name == "PDF images"){
                image.visibility = View.GONE
                pdf.visibility = View.VISIBLE

                val data = allImages[position]

                // Loads this item's file into the PDFView with pages(0), no spacing and swiping
                // disabled.
                pdf.fromFile(File(data.picturePath!!)).pages(0)
                    .spacing(0)
                    .swipeHorizontal(false)
                    .enableSwipe(false)
                    .load()

                // Tapping the page shows or hides the thumbnail strip.
                pdf.setOnClickListener {
                    if (indicatorRecycler.visibility == View.GONE) {
                        indicatorRecycler.visibility = View.VISIBLE
                    } else {
                        indicatorRecycler.visibility = View.GONE
                    }
                }

            }else{
                pdf.visibility = View.GONE
                image.visibility = View.VISIBLE

                // Gives each page image a distinct transition name, such as "2picture" for
                // position 2.
                ViewCompat.setTransitionName(image, position.toString() + "picture")


                val data = allImages[position]

                Glide.with(this@image_view_screen)
                    .load(data.picturePath)
                    .apply(RequestOptions().fitCenter())
                    .into(image)

                image.setOnClickListener {
                    if (indicatorRecycler.visibility == View.GONE) {
                        indicatorRecycler.visibility = View.VISIBLE
                    } else {
                        indicatorRecycler.visibility = View.GONE
                    }
                }

            }

            containerCollection.addView(layout)
            return layout
        }

        override fun destroyItem(
            containerCollection: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            // Removes the page's root view, which is the object instantiateItem returned.
            containerCollection.removeView(`object` as View?)
        }
    }

}
