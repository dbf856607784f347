package image_converter.jpeg_convert.jpacconverter.adapters

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import image_converter.jpeg_convert.jpacconverter.pdfviewer.PDFView
import image_converter.jpeg_converter.jpacconverter.R

/**
 * Views of one indicator_holder item; positionController is the overlay whose colour marks the
 * selected item.
 */
class indicatorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val positionController: View = itemView.findViewById(R.id.activeImage)
    val image: ImageView = itemView.findViewById(R.id.imageIndicator)
    val PDF: PDFView = itemView.findViewById(R.id.pdf)
}
