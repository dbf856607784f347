/*
 * A grid cell view: construction inflates R.layout.g2 into the frame and keeps its image and
 * overlay views. display(path, check) has Glide load the image from path and sets the overlay,
 * while display(check) changes only the overlay.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import image_converter.jpeg_converter.jpacconverter.R

class GridItemView(context: Context?) : FrameLayout(context!!) {
    private val image: ImageView
    var overlay: RelativeLayout


    fun display(path: String?, check: Boolean) {
        // Glide loads asynchronously, so the image can appear after this call returns.
        Glide.with(context).load(path).into(image)
        display(check)
    }

    fun display(check: Boolean) {
        overlay.visibility = if (check) View.VISIBLE else View.GONE
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.g2, this)
        image = rootView.findViewById(R.id.imageView)
        overlay = rootView.findViewById(R.id.overly)
    }
}
