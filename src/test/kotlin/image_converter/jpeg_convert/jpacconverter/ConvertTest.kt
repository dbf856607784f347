/*
 * Drives the conversion screens end to end: opens converter_screen with the source paths in list
 * and a format word in check, presses convert, polls until the progress dialog closes and then
 * reads the intent started next. The tests check the written files byte for byte or by their
 * header, the folder each format goes to, the path recorded in DBHelper, and, on after_convert,
 * the size labels, sharing and the way home. Each test begins after Host.start with permissions
 * allowed.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.SeekBar
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import image_converter.jpeg_converter.jpacconverter.R

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

import java.io.ByteArrayOutputStream
import java.io.File

/** NATIVE graphics: real WEBP bytes, and an unreadable file decodes to null as on a phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertTest {
    @Before
    fun start() {
        Host.start()
        Host.answerPermissions(allow = true)
    }

    /**
     * converter_screen is opened with these two extras: list for the sources and check for the
     * format.
     */
    private fun screen(check: String, vararg sources: String): converter_screen =
        Host.open(Intent(Host.app, converter_screen::class.java)
            .putStringArrayListExtra("list", arrayListOf(*sources)).putExtra("check", check))

    /** Presses convert, waits for the progress dialog to close, and returns what opened then. */
    private fun convert(screen: converter_screen): Intent? {
        // The same handler serves every format; the view passed in only stands as the sender.
        screen.convertto_jpg(screen.findViewById(R.id.textView7))
        // Gives the conversion up to 15 seconds, checked after every 100 ms of idling; once that
        // runs out the test goes on with whatever was started.
        val end = System.currentTimeMillis() + 15000
        do Host.idle(100) while (screen.dialog.isShowing && System.currentTimeMillis() < end)
        // Null when nothing was started, which the failed-write test relies on.
        return Host.nextStarted()
    }

    private fun outputs(check: String, vararg sources: String): List<File> {
        // The !! fails the test at once if convert opened nothing.
        val after = convert(screen(check, *sources))!!
        assertEquals(after_convert::class.java.name, after.component!!.className)
        // list1 carries the original sources on, while list carries the written files.
        assertEquals(listOf(*sources), after.getStringArrayListExtra("list1"))
        // On after_convert check turns into a boolean that is true only for pdf.
        assertEquals(check == "pdf", after.getBooleanExtra("check", false))
        return after.getStringArrayListExtra("list")!!.map { File(it) }
    }

    @Test
    fun convertWritesEachReadablePictureAtTheBarsQualityAndRecordsIt() {
        // The second source does not exist, so only one of the two paths is readable.
        val source = Host.picture("DCIM/Camera/a.jpg", 64, 48).path
        val screen = screen("jpg", source, "/missing/b.jpg")
        assertEquals("Converted to jpg", screen.findViewById<TextView>(R.id.info_lbl_header).text)
        // The counter shows position over count, and the missing file still counts.
        assertEquals("1/2", screen.findViewById<TextView>(R.id.textView7).text)
        val bar = screen.findViewById<SeekBar>(R.id.seekBar)
        assertEquals(10, bar.progress)
        bar.progress = 40
        // Moving the bar refreshes the info text through the seek bar's listener.
        assertEquals("40", screen.findViewById<TextView>(R.id.tvInfo).text)

        val after = convert(screen)!!
        val written = after.getStringArrayListExtra("list")!!
        assertEquals(1, written.size)
        val output = File(written[0])
        assertEquals("JPG images", output.parentFile!!.name)
        val expected = ByteArrayOutputStream()
        // The expected bytes come from decoding the source and re-encoding it as JPEG at quality
        // 60 while the bar reads 40, so the bar at 40 must give quality 60.
        BitmapFactory.decodeFile(source).compress(Bitmap.CompressFormat.JPEG, 60, expected)
        assertArrayEquals(expected.toByteArray(), output.readBytes())
        // The first row of getpaths must be the written file, so each conversion is recorded.
        assertEquals(written[0], DBHelper(Host.app, null).getpaths().use { it.moveToFirst(); it.getString(it.getColumnIndex(DBHelper.PATHS)) })
    }

    @Test
    fun eachFormatGoesToItsFolderInItsOwnBytes() {
        val source = Host.picture("Pictures/Holiday/a.png", 40, 30, format = Bitmap.CompressFormat.PNG).path
        // Reads bytes as ISO-8859-1, one char per byte, so header magic compares as text.
        fun head(file: File, n: Int) = String(file.readBytes().copyOfRange(0, n), Charsets.ISO_8859_1)

        val png = outputs("png", source).single()
        assertEquals("PNG images" to "\u0089PNG", png.parentFile!!.name to head(png, 4))
        val webp = outputs("webp", source).single()
        // A WEBP file opens with a RIFF header, and the format tag sits at bytes 8 to 11.
        assertEquals("WEBP images" to "WEBP", webp.parentFile!!.name to head(webp, 12).substring(8))
        val jpeg = outputs("jpeg", source).single()
        assertEquals("JPEG images" to "\u00ff\u00d8", jpeg.parentFile!!.name to head(jpeg, 2))
        val gif = outputs("gif", source).single()
        assertEquals("GIF images" to "GIF89a", gif.parentFile!!.name to head(gif, 6))
        // GIF stores indexed colour, so this checks the pixel at (5, 5) comes back exactly.
        assertEquals(Color.rgb(200, 60, 40), BitmapFactory.decodeFile(gif.path).getPixel(5, 5))

        val pdf = outputs("pdf", source).single()
        assertEquals("PDF images", pdf.parentFile!!.name)
        // PDF output sits one level deeper, inside Documents.
        assertEquals("Documents", pdf.parentFile!!.parentFile!!.name)
        val text = String(pdf.readBytes(), Charsets.ISO_8859_1)
        // A MediaBox of [0 0 40 30] means the page takes the picture's 40 by 30 size.
        assertTrue(text.startsWith("%PDF") && text.contains("/MediaBox [0 0 40 30]"))
    }

    @Test
    fun aPdfThatCannotBeWrittenIsNotRecordedAndNothingOpens() {
        // A plain file takes the PDF folder's name, so that folder cannot be made and the write
        // fails.
        File(Host.storage, "Documents/PDF images").apply { parentFile!!.mkdirs() }.writeText("a file where the folder goes")
        val source = Host.picture("DCIM/Camera/a.jpg").path
        assertNull(convert(screen("pdf", source)))
        // A failed write leaves the database empty.
        assertEquals(0, DBHelper(Host.app, null).getpaths().use { it.count })
    }

    @Test
    fun afterConvertShowsSizesPerPageSharesTheShownFileAndOpensSavedImages() {
        val small = Host.picture("DCIM/JPG images/small.jpg", 64, 48)
        // 3,500,000 zero bytes, not a picture: only its length matters for the size label.
        val big = File(Host.storage, "DCIM/JPG images/big.jpg").apply { writeBytes(ByteArray(3_500_000)) }
        val sources = arrayListOf(Host.picture("DCIM/Camera/a.png", 80, 60, format = Bitmap.CompressFormat.PNG).path, small.path)
        val after: after_convert = Host.open(Intent(Host.app, after_convert::class.java)
            .putStringArrayListExtra("list", arrayListOf(small.path, big.path))
            .putStringArrayListExtra("list1", sources).putExtra("check", false))
        val afterSize = after.findViewById<TextView>(R.id.textView9)
        val beforeSize = after.findViewById<TextView>(R.id.textView8)
        // Sizes are whole kilobytes, length / 1024 rounded down; page 0 pairs the first written
        // file with the first source.
        assertEquals("after size:${small.length() / 1024}kb", afterSize.text)
        assertEquals("Before size:${File(sources[0]).length() / 1024}kb", beforeSize.text)

        after.findViewById<ViewPager>(R.id.image_slider).currentItem = 1
        assertEquals("2/2", after.findViewById<TextView>(R.id.textView7).text)
        // 3,500,000 bytes is about 3.34 MB and shows as 3mb, so large files switch to whole
        // megabytes.
        assertEquals("after size:3mb", afterSize.text)

        after.share(afterSize)
        val chooser = Host.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The shared stream must carry the file of the page in view, here the second.
        assertArrayEquals(big.readBytes(), Host.shared(chooser))

        after.mainact(afterSize)
        val home = Host.nextStarted()!!
        assertEquals(home_activity::class.java.name to 1, home.component!!.className to home.getIntExtra("pos", 0))
    }
}
