/*
 * Lists file paths saved in the DBHelper database in a RecyclerView laid out by VegaLayoutManager.
 * onCreateView reads every path from the cursor into a list, shows the empty-state image when none
 * came back, and builds CustomAdapter1 over the list. It attaches that adapter only once
 * Permissions.check reports that the permission set for the running API level is granted. Tapping
 * the clear text deletes the stored rows, clears the adapter and shows the empty image again.
 */
package image_converter.jpeg_convert.jpacconverter.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import image_converter.jpeg_convert.jpacconverter.DBHelper
import image_converter.jpeg_convert.jpacconverter.adapters.CustomAdapter1
import image_converter.jpeg_convert.jpacconverter.permissions.PermissionHandler
import image_converter.jpeg_convert.jpacconverter.permissions.Permissions
import image_converter.jpeg_convert.jpacconverter.vega.library.VegaLayoutManager
import image_converter.jpeg_converter.jpacconverter.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [recent.newInstance] factory method to
 * create an instance of this fragment.
 */
class recent : Fragment() {
    /**
     * Filled from the arguments bundle in onCreate; newInstance writes them under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    private var param1: String? = null
    private var param2: String? = null
   lateinit var adapter: CustomAdapter1
    var storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Used on Android 13 and later instead of storagePermissions.
     */
    var mediaPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO)

    /**
     * Assigned in onCreateView, so it is only usable after the view has been created.
     */
    lateinit var db: DBHelper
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
        val view = inflater.inflate(R.layout.fragment_recent, container, false)
        var view1 = view.findViewById<RecyclerView>(R.id.recyclerview)
        view1.layoutManager = VegaLayoutManager()

        val list = arrayListOf<String>()

        db = DBHelper(requireActivity(), null)


        val cursor = db.getpaths()
        // The cursor starts before the first row, so moveToNext() visits every row
        while (cursor.moveToNext()) {
            // Reads the column named by DBHelper.PATHS and keeps the paths in cursor order.
            list.add(cursor.getString(cursor.getColumnIndex(DBHelper.PATHS)))
        }
        // An empty list shows imageView3 as the empty-state marker; one or more paths hide it.
        if (list.size < 1) {
            view.findViewById<ImageView>(R.id.imageView3).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.imageView3).visibility = View.GONE
        }

        cursor.close()
        // The listener can use adapter because the lateinit is assigned below, before the view is
        // returned, so any tap finds it set. The clear runs whether or not the permission was
        // granted.
        view.findViewById<TextView>(R.id.textView111).setOnClickListener {
            db.delete()
            adapter.clear()
            view.findViewById<ImageView>(R.id.imageView3).visibility = View.VISIBLE

        }


        adapter =
            CustomAdapter1(list, requireContext())


        // Android 13+ uses the granular media permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 only WRITE_EXTERNAL_STORAGE is requested, and the adapter is attached
            // only from onGranted.
            Permissions.check(
                requireActivity(),
                storagePermissions,
                null,
                null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        view1.adapter = adapter
                    }
                })
        } else {
            // From API 33 on, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are requested together, and
            // the same attach step runs on grant.
            Permissions.check(
                requireActivity(),
                mediaPermissions,
                null,
                null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        view1.adapter = adapter
                    }
                })
        }




        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment recent.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            recent().apply {
                // onCreate reads these two strings back under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
