/*
 * Backs a GridView with a list of paths, refilling the recycled cell the grid passes in and
 * inflating grid_item only when there is none.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import image_converter.jpeg_converter.jpacconverter.R

import java.io.File

/**
 * One cell per folder: each path is that folder's newest image, shown with the folder's name.
 */
class MyGridAdapter(private val context: Context, private val paths: ArrayList<String>) :
    BaseAdapter() {

    override fun getCount(): Int {
        return paths.size
    }

    override fun getItem(position: Int): Any {
        return paths[position]
    }

    override fun getItemId(position: Int): Long {
        // The position is the id, so ids shift when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false)
        Glide.with(context).load(paths[position]).centerCrop()
            .into(view.findViewById<ImageView>(R.id.imageView))
        // parentFile gives the folder, e.g. /x/DCIM/Camera/b.jpg shows Camera; a bare name has no
        // parent and sets null, leaving the text empty.
        view.findViewById<TextView>(R.id.textView).text = File(paths[position]).parentFile?.name
        return view
    }
}
