/*
 * Exercises home_activity under Robolectric: its two tabs, the select button strip that shows only
 * on the first tab, the media-permission prompt that guards the folder grid, the recent-paths list
 * backed by DBHelper and the saved-format grid. Every activity is built through Host, so
 * Host.register must run first to install the MediaStore provider and storage root the screens
 * read. Started intents queue up in the application shadow, and Host.nextStarted and
 * answerPermissions take them off in order, so each check sees only what the last click started.
 */
package image_converter.jpeg_convert.jpacconverter

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import image_converter.jpeg_convert.jpacconverter.fragments.my_images
import image_converter.jpeg_convert.jpacconverter.fragments.recent
import image_converter.jpeg_converter.jpacconverter.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The "pos" extra picks the starting tab; saved below shows that 1 opens on "Saved Images"
     * with the select strip hidden.
     */
    private fun home(pos: Int): home_activity {
        Host.register()
        return Host.open(Intent(Host.app, home_activity::class.java).putExtra("pos", pos))
    }

    /**
     * Depends on the layout keeping the select button as the first child of constraintLayout2.
     */
    private fun selectButton(home: home_activity) =
        home.findViewById<ViewGroup>(R.id.constraintLayout2).getChildAt(0) as Button

    @Test
    fun startOpensHomeOnTheConverterTab() {
        val home = Host.start() as home_activity
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Image Converter", "Saved Images"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, home.viewPager!!.currentItem)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.constraintLayout2).visibility)
    }

    @Test
    fun tabsShowTheSelectButtonOnlyOnTheConverterTab() {
        val home = home(0)
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertEquals(1, home.viewPager!!.currentItem)
        assertEquals(View.GONE, home.findViewById<View>(R.id.constraintLayout2).visibility)
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.constraintLayout2).visibility)

        val saved = home(1)
        assertEquals(1, saved.viewPager!!.currentItem)
        assertEquals(View.GONE, saved.findViewById<View>(R.id.constraintLayout2).visibility)
    }

    @Test
    fun selectOpensTheFolderGridOnlyOnceMediaPermissionsAreAllowed() {
        // Ages are seconds before now, so new.jpg (10) is newer than old.jpg (100).
        Host.picture("DCIM/Camera/old.jpg", ageSeconds = 100)
        val newest = Host.picture("DCIM/Camera/new.jpg", ageSeconds = 10)
        val holiday = Host.picture("Pictures/Holiday/beach.png", ageSeconds = 50)
        Host.picture("Pictures/Holiday/anim.gif", ageSeconds = 1)
        val home = home(0)
        // Drains and denies any prompt raised while the activity opened, so the first click starts
        // from a clean queue.
        Host.answerPermissions(allow = false)

        selectButton(home).performClick()
        // After a denial nothing further opens, so null comes back instead of MainActivity.
        assertNull(Host.answerPermissions(allow = false))

        selectButton(home).performClick()
        val opened = Host.answerPermissions(allow = true)!!
        assertEquals(MainActivity::class.java.name, opened.component!!.className)

        val grid = Host.open<MainActivity>(opened).findViewById<GridView>(R.id.gridView)
        // One entry per folder, showing its newest picture, newest folder first: Camera (10 s)
        // before Holiday (50 s). anim.gif is Holiday's newest file, yet beach.png is expected, so
        // GIFs must be left out.
        assertEquals(listOf(newest.path, holiday.path), (0 until grid.count).map { grid.getItemAtPosition(it) })
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        val folder = Host.nextStarted()!!
        assertEquals(videos_in_folder::class.java.name, folder.component!!.className)
        // The extra carries only the folder's name, not its full path.
        assertEquals("Holiday", folder.getStringExtra("folder_path"))
    }

    @Test
    fun recentListsRecordedPathsNewestFirstAndClearEmptiesIt() {
        // Granting ahead of time keeps the recent tab from raising a prompt.
        shadowOf(Host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val db = DBHelper(Host.app, null)
        // With no stored paths the empty placeholder imageView3 shows.
        assertEquals(View.VISIBLE, recentView(home(0)).findViewById<ImageView>(R.id.imageView3).visibility)

        for (i in 1..12) db.addpaths("/storage/DCIM/JPG images/JPG_$i.jpg")
        val view = recentView(home(0))
        val list = view.findViewById<RecyclerView>(R.id.recyclerview)
        // Gives the list time to load before its rows are read.
        Host.idle(50)
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.imageView3).visibility)
        assertEquals(12, list.adapter!!.itemCount)
        fun row(i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.textView).text
        // Rows show only the file name, with the last path added first.
        assertEquals("JPG_12.jpg" to "JPG_11.jpg", row(0) to row(1))
        assertTrue(list.getChildAt(1).top >= list.getChildAt(0).bottom)
        // Scrolling to the end brings up JPG_1, the first path stored.
        list.scrollBy(0, 100000)
        assertEquals("JPG_1.jpg", row(list.childCount - 1))

        view.findViewById<View>(R.id.textView111).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        // Clearing also empties the table, not just the adapter.
        assertEquals(0, db.getpaths().use { it.count })
        assertEquals(View.VISIBLE, view.findViewById<ImageView>(R.id.imageView3).visibility)
    }

    private fun recentView(home: home_activity): View =
        home.supportFragmentManager.fragments.first { it is recent }.requireView()

    @Test
    fun savedImagesOpensTheViewerOnTheTappedFormatFolder() {
        val home = home(1)
        val grid = home.supportFragmentManager.fragments.first { it is my_images }.requireView()
            .findViewById<GridView>(R.id.gridView)
        // Taps each of the six cells in order; each must open image_view_screen, and its
        // folder_path extra is collected.
        val names = (0 until 6).map {
            grid.performItemClick(grid.getChildAt(it), it, it.toLong())
            Host.nextStarted()!!.also { i -> assertEquals(image_view_screen::class.java.name, i.component!!.className) }
                .getStringExtra("folder_path")
        }
        assertEquals(listOf("JPG images", "PDF images", "JPEG images", "GIF images", "WEBP images", "PNG images"), names)
    }
}
