/*
 * Exercises image_view_screen, which lists one format folder given by the "folder_path" extra.
 * Files are placed through Host.picture, and the activity is built after Host.register. The checks
 * follow the shown file through the ViewPager, the indicator strip and the name label across strip
 * taps, share and delete, and they cover the empty-folder placeholder and the PDF folder under
 * Documents.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import image_converter.jpeg_converter.jpacconverter.R

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    private fun viewer(folder: String): image_view_screen {
        Host.register()
        return Host.open(Intent(Host.app, image_view_screen::class.java).putExtra("folder_path", folder))
    }

    @Test
    fun viewerPagesStripTapsDeletesAndSharesTheShownFile() {
        Host.picture("DCIM/JPG images/JPG_1.jpg")
        Host.picture("DCIM/JPG images/JPG_2.jpg")
        // Sits in another format folder, so it must not appear in the JPG viewer.
        Host.picture("DCIM/JPEG images/JPEG_3.jpeg")
        val viewer = viewer("JPG images")
        val pager = viewer.findViewById<ViewPager>(R.id.imagePager)
        val strip = viewer.findViewById<RecyclerView>(R.id.indicatorRecycler)
        val name = viewer.findViewById<TextView>(R.id.textView16)
        Host.idle(50)
        // The list order is not asserted, so names are compared as a set, and later checks index
        // paths as the viewer ordered them.
        val paths = viewer.allImages.map { it.picturePath!! }
        assertEquals(setOf("JPG_1.jpg", "JPG_2.jpg"), paths.map { File(it).name }.toSet())
        assertEquals(2 to 2, pager.adapter!!.count to strip.adapter!!.itemCount)
        assertEquals(File(paths[0]).name, name.text)
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.imj).visibility)

        // Tapping strip item 1 has to move the pager and the name label together.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageIndicator).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(File(paths[1]).name, name.text)

        viewer.share(name)
        // Host.shared fails unless the share grants read access, then reads the same bytes as the
        // file on disk.
        assertArrayEquals(File(paths[1]).readBytes(), Host.shared(Host.nextStarted()!!))

        // After the shown file is deleted, the pager and label fall back to the one remaining
        // entry.
        viewer.deleted(name)
        assertFalse(File(paths[1]).exists())
        assertEquals(listOf(paths[0]), viewer.allImages.map { it.picturePath })
        assertEquals(1, pager.adapter!!.count)
        assertEquals(File(paths[0]).name, name.text)
    }

    @Test
    fun stripTapAfterTheAdapterDropsAnEntryOpensThatEntrysPage() {
        // GIF_1 is 1 s old and the newest of the three.
        for (n in 1..3) Host.picture("DCIM/GIF images/GIF_$n.gif", ageSeconds = n.toLong())
        val viewer = viewer("GIF images")
        val pager = viewer.findViewById<ViewPager>(R.id.imagePager)
        val strip = viewer.findViewById<RecyclerView>(R.id.indicatorRecycler)
        Host.idle(50)
        // Drops the strip adapter's first entry directly. The strip's new position 0 must still
        // map to pager page 0 rather than to a stale index.
        viewer.indicatorAdapter.deleted(0)
        pager.adapter!!.notifyDataSetChanged()
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageIndicator).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun emptyFolderShowsThePlaceholderAndPdfFolderListsPdfs() {
        // A folder with no files shows its name in the header plus the imj and textView13
        // placeholders.
        val empty = viewer("PNG images")
        assertEquals("PNG images", empty.findViewById<TextView>(R.id.info_lbl_header).text)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.imj).visibility)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.textView13).visibility)

        val pdf = File(Host.storage, "Documents/PDF images/1.pdf")
        pdf.parentFile!!.mkdirs()
        pdf.writeText("%PDF-1.4\n")
        // A non-PDF file in the same folder must be skipped.
        File(pdf.parentFile, "notes.txt").writeText("x")
        val viewer = viewer("PDF images")
        assertEquals(listOf(pdf.path), viewer.allImages.map { it.picturePath })
        assertEquals("1.pdf", viewer.findViewById<TextView>(R.id.textView16).text)
    }
}
