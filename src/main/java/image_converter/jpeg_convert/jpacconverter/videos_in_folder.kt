/*
 * Lists a folder's images from MediaStore, newest first, in a grid where tapping a cell toggles
 * its selection. A selection is tracked in three places that must stay in step: grid positions in
 * adapter.selectedPositions, paths in the horizontal strip adapter1, and paths in selectedStrings.
 * Tapping a path in the strip unselects it in all three. The count label reads adapter1, and
 * layout1 shows only while selectedStrings has entries. next sends the strip's paths on to
 * formate. getImages must run before a grid click, strip click or next, since it creates both
 * adapters.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import image_converter.jpeg_convert.jpacconverter.adapters.CustomAdapter
import image_converter.jpeg_convert.jpacconverter.adapters.MyGridAdapter2
import image_converter.jpeg_converter.jpacconverter.R

class videos_in_folder : AppCompatActivity(), AdapterView.OnItemClickListener {
    val data1 = ArrayList<String>()
    lateinit var adapter: MyGridAdapter2
     var recyclerView: RecyclerView? = null
    var recyclerViewLayoutManager: RecyclerView.LayoutManager? = null
    var horizontalLayout: LinearLayoutManager? = null
    var childView: View? = null
    var recyclerViewItemPosition = 0
    var source: ArrayList<String>? = ArrayList<String>()
     var adapter1: CustomAdapter? = null
    var layout1: ConstraintLayout? = null
    val selectedStrings = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos_in_folder)
        val foldername = intent.getStringExtra("folder_path")
        val header = findViewById<TextView>(R.id.info_lbl_header)
        header.text = foldername
        layout1 = findViewById<ConstraintLayout>(R.id.cons1)
        if (foldername != null) {
            getImages(foldername)
        }
    }

    fun getImages(foldername: String) {
        val pos = ArrayList<Boolean>()
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The LIKE pattern matches the folder name only as a whole path segment: "Camera" matches
        // ".../DCIM/Camera/a.jpg" and images in its subfolders, but not ".../MyCamera/a.jpg".
        val selectionArgs = arrayOf<String>("%/" + foldername + "/%")
        val cursor: Cursor? = contentResolver.query(
            uri,
            arrayOf<String>(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED),
            MediaStore.Images.Media.DATA + " like?",
            selectionArgs,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
        // An empty result leaves moveToFirst false, so the grid is built from an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val data: String =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                data1.add(data)
                // pos holds one false flag per path, in the same order as data1.
                pos.add(false)

            } while (cursor.moveToNext())
        }
        cursor?.close()
        adapter = MyGridAdapter2(this, data1, pos)
        val gridView: GridView = findViewById<GridView>(R.id.gridView)
        gridView.setAdapter(adapter)
        gridView.setOnItemClickListener(this)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerViewLayoutManager = LinearLayoutManager(applicationContext)
        recyclerView!!.setLayoutManager(recyclerViewLayoutManager)
        adapter1 = source?.let { CustomAdapter(it, this, false) }
        horizontalLayout = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        // This horizontal manager replaces the vertical one set above, so the strip scrolls
        // sideways.
        recyclerView!!.setLayoutManager(horizontalLayout)
        recyclerView!!.setAdapter(adapter1)
        if (adapter1 != null) {
            adapter1!!.setOnItemClick { contact: String ->
                source?.indexOf(contact)?.let { adapter1?.removeAt(it) }
                // The path is mapped back to its grid position through data1, and that position is
                // then looked up in selectedPositions.
                val firstIndex = adapter.selectedPositions?.indexOf(data1.indexOf(contact))
                if (firstIndex != null) {
                    adapter.selectedPositions?.removeAt(firstIndex)
                }
                // The grid holds views only for its visible cells, counted from the first one
                // shown; a cell out of sight is drawn unselected when it scrolls back in.
                (gridView
                    .getChildAt(data1.indexOf(contact) - gridView.firstVisiblePosition) as GridItemView?)?.display(false)
                selectedStrings.remove(contact)
                layout1?.visibility = if (selectedStrings.size < 1) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.textView12).setText(adapter1?.get()?.size.toString() + " Images Selected")
            }
        }
    }



    /**
     * A position already in selectedPositions (index above -1) is unselected in every store;
     * otherwise it is added to each of them.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val firstIndex = adapter.selectedPositions?.indexOf(position)
        if (firstIndex != null) {
            if (firstIndex > -1) {
                adapter.selectedPositions?.removeAt(firstIndex)
                source?.indexOf(data1.get(position))?.let { adapter1?.removeAt(it) }
                (view as GridItemView).display(false)
                if (parent != null) {
                    // The cast assumes the grid adapter returns the path string for each position.
                    val selectedString: String? = parent.getItemAtPosition(position) as String?
                    selectedStrings.remove(selectedString)
                }
            } else {
                adapter.selectedPositions?.add(position)
                adapter1?.add(data1.get(position))
                (view as GridItemView).display(true)
                if (parent != null) {
                    val selectedString: String? = parent.getItemAtPosition(position) as String?
                    if (selectedString != null) {
                        selectedStrings.add(selectedString)
                    }
                }
            }
            if (selectedStrings.size < 1) {
                layout1?.visibility = View.GONE
            } else {
                layout1?.visibility = View.VISIBLE
            }
            // A strip with three paths gives "3 Images Selected".
            findViewById<TextView>(R.id.textView12).setText(adapter1?.get()?.size.toString() + " Images Selected")
        }

    }

    fun next(view: View) {
        // The !! throws if adapter1 was never created, which happens when the intent carried no
        // folder_path.
        if ((adapter1?.get()?.size!!) < 1) {
            Toast.makeText(this, "please select Images", Toast.LENGTH_LONG).show()

        } else {
            val next = Intent(this, formate::class.java)
            // The paths go out in the strip's order, under the key "list".
            next.putStringArrayListExtra("list", adapter1?.get())
            startActivity(next)
        }
    }

    fun back(view: View) {
        finish()
    }

    class data {
        var Url = ""
        val bitmap: Bitmap? = null
    }
}
