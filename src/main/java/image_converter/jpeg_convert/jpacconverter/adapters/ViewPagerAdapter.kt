/*
 * Builds each page on demand from custom_layout, which holds both an ImageView and a PDF view,
 * shows one and hides the other, and attaches the page to the container itself. The page view is
 * returned as the key object, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import image_converter.jpeg_convert.jpacconverter.pdfviewer.PDFView
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File

/**
 * One page per path: the image through Glide, or the file through the PDF view when pdf is true.
 */
class ViewPagerAdapter(
    private val paths: ArrayList<String>,
    private val context: Context,
    private val pdf: Boolean
) : PagerAdapter() {

    override fun getCount(): Int {
        return paths.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as View?
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(R.layout.custom_layout, container, false)
        val image = layout.findViewById<ImageView>(R.id.imageView)
        val pdfView = layout.findViewById<PDFView>(R.id.pdfView)

        // pdf is fixed per adapter, so every page in one pager is of the same kind.
        if (pdf) {
            image.visibility = View.GONE
            pdfView.visibility = View.VISIBLE
            pdfView.fromFile(File(paths[position])).pages(0)
                .spacing(0)
                .swipeHorizontal(false)
                .enableSwipe(false)
                .load()
        } else {
            pdfView.visibility = View.GONE
            image.visibility = View.VISIBLE
            Glide.with(context).load(paths[position]).fitCenter().into(image)
        }

        // The pager expects instantiateItem to attach the view; the value returned is that same
        // view, matched in isViewFromObject.
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView(`object` as View?)
    }
}
