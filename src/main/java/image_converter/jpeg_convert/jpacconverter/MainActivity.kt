/*
 * Shows a grid with one image for each folder that holds images, and opens a folder screen when a
 * cell is tapped. onCreate builds the list with getImageDirectories and hands it to MyGridAdapter.
 * That list is the paths field itself, so grid position n is paths[n] in onItemClick. Each call of
 * getImageDirectories appends to paths, so a second call would add every folder again.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.GridView

import androidx.appcompat.app.AppCompatActivity

import image_converter.jpeg_convert.jpacconverter.adapters.MyGridAdapter
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File
import java.util.ArrayList

class MainActivity : AppCompatActivity(), OnItemClickListener {
    val data1 = ArrayList<data>()
    val paths = ArrayList<String>()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val adapter: BaseAdapter
        val context: Context = this@MainActivity
        adapter = MyGridAdapter(
            context, getImageDirectories(context))
        val gridView = findViewById<GridView>(R.id.gridView)
        gridView.adapter = adapter
        gridView.onItemClickListener = this
    }

    /**
     * Yields one image per folder. Rows arrive newest first and later images of an already seen
     * folder are skipped, so each entry is that folder's most recently modified image. Results
     * append to paths, whose indices onItemClick relies on.
     */
    fun getImageDirectories(mContext: Context): ArrayList<String> {
        val imageList = ArrayList<String>()
        val contentResolver = mContext.contentResolver
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED)
        // Matches any image/ MIME type except image/gif and image/giff.
        val selection = ((MediaStore.Images.Media.MIME_TYPE + " LIKE 'image/%' ")
                + " AND " + MediaStore.Images.Media.MIME_TYPE + " != 'image/gif' "
                + " AND " + MediaStore.Images.Media.MIME_TYPE + " != 'image/giff' ")
        val order = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        // query can return null, in which case nothing is added and the list stays empty.
        val cursor = contentResolver.query(imageUri, projection, selection, null, order)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    var url = cursor.getString(columnIndex)
                    // imageList holds the parent directories seen so far, and contains scans it
                    // linearly. For example, /a/x.jpg followed by /a/y.jpg keeps only /a/x.jpg.
                    if (!imageList.contains(File(url).parent)) {
                        imageList.add(File(url).parent)
                        paths.add(File(url).absolutePath)
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return paths
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(this, videos_in_folder::class.java)
        // Only the folder's own name is passed, not its full path:
        // /storage/emulated/0/DCIM/Camera/a.jpg gives "Camera".
        intent.putExtra("folder_path", File(paths[position]).parentFile.name)
        startActivity(intent)
    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    fun back(view: View) {
        finish()
    }

    class data {
        var Url = ""
        val bitmap: Bitmap? = null

    }
}
