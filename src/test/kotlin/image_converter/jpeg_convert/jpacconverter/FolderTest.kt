/*
 * Checks picture selection and format choice on their screens. videos_in_folder lists one folder's
 * pictures newest first; a tap toggles a cell's overlay and the selection count, a tap in the
 * strip drops a picture again, and next hands the chosen paths to formate. formate lets strip taps
 * drop entries, and each format button opens converter_screen with the remaining list and its
 * lower-case format word.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import image_converter.jpeg_converter.jpacconverter.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FolderTest {
    /**
     * Looks up the strip, then idles 50 ms so its rows are laid out before they are fetched by
     * position.
     */
    private fun strip(activity: android.app.Activity, id: Int) = activity.findViewById<RecyclerView>(id).also { Host.idle(50) }

    @Test
    fun tapsSelectAndDeselectPicturesAndNextHandsThemOn() {
        // a.jpg is older than b.jpg, so the two ages fix the expected order.
        val older = Host.picture("DCIM/Camera/a.jpg", ageSeconds = 60).path
        val newer = Host.picture("DCIM/Camera/b.jpg", ageSeconds = 5).path
        // A picture in another folder must not appear in Camera's grid.
        Host.picture("DCIM/Camera2/other.jpg")
        Host.register()
        val folder: videos_in_folder = Host.open(Intent(Host.app, videos_in_folder::class.java).putExtra("folder_path", "Camera"))
        assertEquals("Camera", folder.findViewById<TextView>(R.id.info_lbl_header).text)
        val grid = folder.findViewById<GridView>(R.id.gridView)
        // Newest first: b.jpg, 5 s old, comes before a.jpg, 60 s old.
        assertEquals(listOf(newer, older), (0 until grid.count).map { grid.getItemAtPosition(it) })
        val panel = folder.findViewById<View>(R.id.cons1)
        val count = folder.findViewById<TextView>(R.id.textView12)
        // Child indices count from the first visible cell, which matches the position here because
        // every cell is on screen.
        fun tap(position: Int) = grid.performItemClick(grid.getChildAt(position), position, position.toLong())
        fun overlay(position: Int) = (grid.getChildAt(position) as GridItemView).overlay.visibility

        folder.next(grid)
        // next with nothing selected only shows a toast.
        assertEquals("please select Images", ShadowToast.getTextOfLatestToast())

        tap(0)
        assertEquals(View.VISIBLE, overlay(0))
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("1 Images Selected", count.text)
        tap(0)
        assertEquals(View.GONE, overlay(0))
        assertEquals(View.GONE, panel.visibility)
        assertEquals("0 Images Selected", count.text)

        tap(1)
        tap(0)
        assertEquals("2 Images Selected", count.text)
        // The strip lists selections in tap order, so its entry 0 is cell 1, tapped first; tapping
        // it clears that cell's overlay and the count drops to 1.
        strip(folder, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.GONE, overlay(1))
        assertEquals(View.VISIBLE, overlay(0))
        assertEquals("1 Images Selected", count.text)

        folder.next(grid)
        val format = Host.nextStarted()!!
        assertEquals(formate::class.java.name, format.component!!.className)
        // Only newer, at position 0, is still selected.
        assertEquals(listOf(newer), format.getStringArrayListExtra("list"))
    }

    @Test
    fun stripTapClearsTheTappedPicturesCellAfterTheGridScrolled() {
        // 30 pictures with p0 the newest, so p29 is last and the grid must scroll to reach it.
        for (n in 0 until 30) Host.picture("DCIM/Trip/p$n.jpg", ageSeconds = n.toLong())
        Host.register()
        val folder: videos_in_folder = Host.open(Intent(Host.app, videos_in_folder::class.java).putExtra("folder_path", "Trip"))
        val grid = folder.findViewById<GridView>(R.id.gridView)
        grid.setSelection(29)
        Host.idle(50)
        // After scrolling, cell 29 is child 29 minus firstVisiblePosition.
        grid.performItemClick(grid.getChildAt(29 - grid.firstVisiblePosition), 29, 29L)
        strip(folder, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The cleared overlay is found by position after the scroll, not by child index 29.
        assertEquals(View.GONE, (grid.getChildAt(29 - grid.firstVisiblePosition) as GridItemView).overlay.visibility)
        assertEquals("0 Images Selected", folder.findViewById<TextView>(R.id.textView12).text)
    }

    @Test
    fun formatStripDropsTappedEntriesAndEachButtonOpensTheConverter() {
        val list = arrayListOf("/p/a.jpg", "/p/b.jpg", "/p/c.jpg")
        val format: formate = Host.open(Intent(Host.app, formate::class.java).putStringArrayListExtra("list", list))
        assertEquals("3 Images Selected", format.findViewById<TextView>(R.id.textView4).text)
        // Tapping strip entry 1 drops b.jpg from the list that the buttons later pass on.
        strip(format, R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val buttons = ArrayList<Button>()
        fun collect(v: View) {
            if (v is Button) buttons.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(format.window.decorView)
        // Each word's button must open converter_screen with a.jpg and c.jpg and its own check
        // value.
        val checks = listOf("JPG", "JPEG", "PNG", "GIF", "WEBP", "PDF").map { word ->
            buttons.first { it.text == word }.performClick()
            val intent = Host.nextStarted()!!
            assertEquals(converter_screen::class.java.name, intent.component!!.className)
            assertEquals(listOf("/p/a.jpg", "/p/c.jpg"), intent.getStringArrayListExtra("list"))
            intent.getStringExtra("check")
        }
        // check is the button's word in lower case.
        assertEquals(listOf("jpg", "jpeg", "png", "gif", "webp", "pdf"), checks)
    }
}
