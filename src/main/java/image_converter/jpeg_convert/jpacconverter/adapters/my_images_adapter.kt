/*
 * Fills the format grid from two lists read at the same index; the count follows names, so icons
 * needs at least as many entries.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import image_converter.jpeg_converter.jpacconverter.R

/**
 * One cell per format: the drawable named by icons[i] above names[i].
 */
class my_images_adapter(
    private val context: Context,
    private val names: ArrayList<String>,
    private val icons: ArrayList<String>
) : BaseAdapter() {

    override fun getCount(): Int {
        return names.size
    }

    override fun getItem(i: Int): Any {
        return names[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled cell is refilled in place, so both the icon and the name are set on every
        // call.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.my_images_items, parent, false)
        // The drawable is looked up by its name at run time; a name that is not found gives 0,
        // which shows no image.
        view.findViewById<ImageView>(R.id.imageView).setImageResource(
            context.resources.getIdentifier(icons[i], "drawable", context.packageName)
        )
        view.findViewById<TextView>(R.id.textView).text = names[i]
        return view
    }
}
