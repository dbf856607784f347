/*
 * Binds a list of pic_data entries to indicator rows in a RecyclerView. Each row shows a cropped
 * Glide thumbnail or, when the folder is "PDF images", the first page of a PDF. Each bind dims
 * unselected rows and wires a click that marks the row selected, rebinds all rows and reports the
 * row's current position to imageIndicatorListener. deleted() and updateData() change the list
 * that the rows are read from.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import image_converter.jpeg_convert.jpacconverter.pic_data
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File

/**
 * folderName is fixed for the adapter's life, so every row uses the same preview kind.
 */
class preview_adapter(
    var pictureList: ArrayList<pic_data>,
    private val folderName: String,
    var pictureContext: Context,
    private val imageListener: imageIndicatorListener
) : RecyclerView.Adapter<indicatorHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): indicatorHolder =
        indicatorHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.indicator_holder, parent, false)
        )


    /**
     * Clears the current list before pointing at viewModels, so any other code still holding the
     * old list sees it empty. notifyDataSetChanged then rebinds every row.
     */
    fun updateData(viewModels: ArrayList<pic_data>) {
        this.pictureList.clear()
        this.pictureList = viewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: indicatorHolder, position: Int) {
        val data: pic_data = pictureList[position]

        // Selected items get a fully transparent overlay. All others get black at alpha
        // 0x8c (140/255, about 55%), which dims them.
        holder.positionController.setBackgroundColor(
            Color.parseColor(
                if (data.selected) "#00000000" else "#8c000000"
            )
        )

        // PDF folders are previewed with the PDF view, everything else as an image
        if (folderName != "PDF images") {

            holder.PDF.visibility = View.GONE
            holder.image.visibility = View.VISIBLE

            Glide.with(pictureContext).load(data.picturePath)
                .apply(RequestOptions().centerCrop()).into(holder.image)

            // The click reads the holder's current position, which stays right after deleted()
            // moves the rows, then marks data.selected and rebinds every row.
            holder.image.setOnClickListener {
                val position = holder.bindingAdapterPosition
                data.selected = true
                notifyDataSetChanged()
                imageListener.onImageIndicatorClicked(position)
            }

        } else {

                holder.image.visibility = View.GONE
                holder.PDF.visibility = View.VISIBLE

                 // Only page index 0 is loaded and swiping is off, so each row shows a static
                 // first page.
                 holder.PDF.fromFile(File(data.picturePath))
                     .pages(0)
                     .spacing(0)
                     .swipeHorizontal(false)
                     .enableSwipe(false)
                     .load()


            holder.PDF.setOnClickListener {
                val position = holder.bindingAdapterPosition
                data.selected = true
                notifyDataSetChanged()
                imageListener.onImageIndicatorClicked(position)
            }

         }
    }

    /**
     * Removes one entry and animates only that row. Later rows shift down, so with five rows,
     * deleting 2 makes the old row 3 answer as position 2.
     */
    fun deleted(position: Int) {
        pictureList.removeAt(position)
        notifyItemRemoved(position)

    }

    override fun getItemCount(): Int {
        return pictureList.size
    }

}
