/*
 * Binds each stored path as a row with its Glide thumbnail and the last part of the path as its
 * file name; clear empties the caller's own list and redraws every row.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import image_converter.jpeg_converter.jpacconverter.R

import java.io.File

/**
 * The recent conversions, one row per path with its thumbnail and file name.
 */
class CustomAdapter1(private val list: ArrayList<String>, private val context: Context) :
    RecyclerView.Adapter<CustomAdapter1.MyView>() {

    class MyView(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageView)
        val name: TextView = view.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView =
        MyView(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.items, parent, false)
        )

    override fun onBindViewHolder(holder: MyView, position: Int) {
        Glide.with(context).load(list[position]).centerCrop().into(holder.image)
        // File.name keeps only the part after the last separator, e.g. /x/JPG images/a.jpg gives
        // a.jpg, and the file need not exist.
        holder.name.text = File(list[position]).name
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun clear() {
        list.clear()
        // Every row is gone at once, so a full refresh replaces a ranged notify.
        notifyDataSetChanged()
    }
}
