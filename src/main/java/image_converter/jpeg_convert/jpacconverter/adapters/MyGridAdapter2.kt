package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import image_converter.jpeg_convert.jpacconverter.GridItemView

/**
 * The folder's images; a cell shows its overlay exactly when its position is in
 * selectedPositions, which the caller adds to and removes from.
 */
class MyGridAdapter2(
    private val context: Context,
    private val paths: ArrayList<String>,
    flags: ArrayList<Boolean>
) : BaseAdapter() {
    val selectedPositions = ArrayList<Int>()

    override fun getCount(): Int {
        return paths.size
    }

    override fun getItem(position: Int): Any {
        return paths[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val customView = (convertView ?: GridItemView(context)) as GridItemView
        customView.display(paths[position], selectedPositions.contains(position))
        return customView
    }
}
