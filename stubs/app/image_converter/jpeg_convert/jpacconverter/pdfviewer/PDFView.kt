/*
 * Stand-in for a PDF rendering view. No PDF renderer runs on this host, so the file is not read:
 * once load() is called the view draws a plain page placeholder, a white portrait page with a
 * grey border on a darker background.
 */
package image_converter.jpeg_convert.jpacconverter.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var loaded = false
    private val paint = Paint()

    fun fromFile(file: File): Configurator = Configurator()

    inner class Configurator {
        fun pages(vararg pages: Int): Configurator = this
        fun spacing(spacing: Int): Configurator = this
        fun swipeHorizontal(swipeHorizontal: Boolean): Configurator = this
        fun enableSwipe(enableSwipe: Boolean): Configurator = this

        fun load() {
            loaded = true
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!loaded) return
        canvas.drawColor(Color.DKGRAY)
        // The largest A4-shaped page (1 : 1.414) that fits with a small margin, centred.
        val margin = 8f
        val w = width - 2 * margin
        val h = height - 2 * margin
        val pageW = minOf(w, h / 1.414f)
        if (pageW <= 0f) return
        val pageH = pageW * 1.414f
        val left = (width - pageW) / 2
        val top = (height - pageH) / 2
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawRect(left, top, left + pageW, top + pageH, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        paint.color = Color.GRAY
        canvas.drawRect(left, top, left + pageW, top + pageH, paint)
    }
}
