// Stand-in for the native PDF writer behind android.graphics.pdf.PdfDocument, which under
// Robolectric has no document ("document is closed!"). Registered as a Robolectric shadow
// (shadows= in robolectric.properties): each page draws on a bitmap of its size, and writeTo
// writes a small PDF 1.4 with one page per finished page showing its bitmap as a JPEG image.
package image_converter.jpeg_convert.jpacconverter.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.io.OutputStream

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private class FinishedPage(val bitmap: Bitmap, val width: Int, val height: Int)

    private val pages = ArrayList<FinishedPage>()
    private var currentBitmap: Bitmap? = null
    private var closed = false

    /**
     * Unlike the platform PdfDocument, which throws when the previous page is unfinished, this
     * stub starts a new page and loses the open bitmap.
     */
    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed) { "document is closed!" }
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        currentBitmap = bitmap
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo)
        )
    }

    /**
     * No check for a closed document or for the page being the current one, both of which the
     * platform enforces. The page argument supplies only its size.
     */
    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        pages.add(FinishedPage(currentBitmap!!, page.info.pageWidth, page.info.pageHeight))
        currentBitmap = null
    }

    /**
     * Pages go out as JPEG images of what was drawn, not as the vector content the platform writer
     * keeps.
     */
    @Implementation
    fun writeTo(out: OutputStream) {
        check(!closed) { "document is closed!" }
        val pdf = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        fun text(s: String) = pdf.write(s.toByteArray(Charsets.ISO_8859_1))
        fun obj(body: String, stream: ByteArray? = null) {
            offsets.add(pdf.size())
            text("${offsets.size} 0 obj\n$body\n")
            if (stream != null) {
                text("stream\n")
                pdf.write(stream)
                text("\nendstream\n")
            }
            text("endobj\n")
        }
        text("%PDF-1.4\n")
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        val kids = pages.indices.joinToString(" ") { "${3 + 3 * it} 0 R" }
        obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
        pages.forEachIndexed { i, p ->
            val n = 3 + 3 * i
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${p.width} ${p.height}] " +
                    "/Resources << /XObject << /Im0 ${n + 2} 0 R >> >> /Contents ${n + 1} 0 R >>")
            val content = "q ${p.width} 0 0 ${p.height} 0 0 cm /Im0 Do Q".toByteArray(Charsets.ISO_8859_1)
            obj("<< /Length ${content.size} >>", content)
            val jpeg = ByteArrayOutputStream()
            p.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
            obj("<< /Type /XObject /Subtype /Image /Width ${p.bitmap.width} /Height ${p.bitmap.height} " +
                    "/ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size()} >>",
                jpeg.toByteArray())
        }
        val xref = pdf.size()
        text("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { text(String.format("%010d 00000 n \n", it)) }
        text("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        pdf.writeTo(out)
    }

    @Implementation
    fun close() {
        pages.forEach { it.bitmap.recycle() }
        pages.clear()
        currentBitmap?.recycle()
        currentBitmap = null
        closed = true
    }
}
