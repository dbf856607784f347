/*
 * Shows each path of the given list as a centre-cropped Glide thumbnail and passes the tapped path
 * to the listener set through setOnItemClick. removeAt and add edit that shared list, then tell
 * RecyclerView the one position that changed; get hands back the same list object.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import image_converter.jpeg_converter.jpacconverter.R

/**
 * Thumbnail strip over the very list it is given: removeAt and add change that list, so the
 * caller's indices into it stay valid.
 */
class CustomAdapter(
    private val list: ArrayList<String>,
    private val context: Context,
    flag: Boolean
) : RecyclerView.Adapter<CustomAdapter.MyView>() {
    /**
     * Null until setOnItemClick runs, so taps before that do nothing.
     */
    private var onItemClick: ((String) -> Unit)? = null

    class MyView(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageView)
    }

    fun setOnItemClick(listener: (String) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView =
        MyView(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_view_design, parent, false)
        )

    override fun onBindViewHolder(holder: MyView, position: Int) {
        val path = list[position]
        Glide.with(context).load(path).centerCrop().into(holder.image)
        // The closure keeps the path, not the position, so rows shifted up by removeAt still
        // report their own path.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(path)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun removeAt(index: Int) {
        list.removeAt(index)
        // index must be in range, or list.removeAt throws before any notify.
        notifyItemRemoved(index)
    }

    fun add(path: String) {
        list.add(path)
        // Appended paths land at the last index, e.g. a third path at 2.
        notifyItemInserted(list.size - 1)
    }

    fun get(): ArrayList<String> {
        return list
    }
}
