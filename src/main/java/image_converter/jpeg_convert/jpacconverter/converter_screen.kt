/*
 * Previews a list of image files passed in by the launching screen and converts each one into a
 * chosen format, saving the results under a public storage folder. onCreate reads the source paths
 * and the format key from the intent, then sets up the quality seekbar, a swipeable pager and a
 * page counter. convertto_jpg starts a task whose hooks show a dialog that cannot be cancelled,
 * try each source in order, and then hand the sources and the written files to after_convert.
 * Written paths collect in outputPaths and go to db.addpaths. The seekbar's last value, stored in
 * seekProgress, sets the quality the task uses.
 */
package image_converter.jpeg_convert.jpacconverter

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions

import image_converter.jpeg_convert.jpacconverter.adapters.ViewPagerAdapter
import image_converter.jpeg_convert.jpacconverter.dynamic_seekbar.DynamicSeekBarView
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds the state that one conversion run shares between onCreate, the task hooks and the next
 * screen: the source paths coming in, the written paths going out, and the chosen format.
 */
class converter_screen : AppCompatActivity() {
    /**
     * Source image paths from the "list" extra; the pager shows them, and they are passed on again
     * as "list1".
     */
    var urls: ArrayList<String> = ArrayList()
    /**
     * Paths actually written in the current run, in source order, with failed sources left out; it
     * is cleared at the start of each run.
     */
    var outputPaths: ArrayList<String> = ArrayList()
    /**
     * Raw seekbar progress; the conversion uses 100 minus this as quality, so quality starts at 90
     * before the user moves the bar.
     */
    var seekProgress: Int = 10
    /**
     * Directory of the most recent run; each format branch sets it before any file name is built
     * from it.
     */
    lateinit var outputs: String
    lateinit var viewPager: ViewPager
    var viewPagerAdapter: ViewPagerAdapter? = null
    lateinit var dynamicSeekBarView: DynamicSeekBarView
    lateinit var db: DBHelper
    lateinit var dialog: Dialog
    lateinit var progressDialog: ProgressDialog
    /**
     * Format key from the "check" extra; one of jpg, pdf, png, gif, jpeg or webp selects a branch
     * both for the header here and in the conversion task.
     */
    lateinit var check: String

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter_screen)
        db = DBHelper(this, null)
        // Both extras are required: a missing bundle, "list" or "check" throws here, and the
        // screen cannot start.
        val extras = intent.extras!!
        urls = extras.getStringArrayList("list")!!
        check = extras.get("check") as String

        dynamicSeekBarView = findViewById(R.id.defaultSeekbar)
        dynamicSeekBarView.setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The value is stored rather than read from the bar later, so the conversion task
                // sees the last value the user set.
                seekProgress = progress
                dynamicSeekBarView.setInfoText(progress.toString(), progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // This only sets the header text; a key outside the six leaves the layout's default
        // header, and the conversion task then writes nothing, returns false and stays on this
        // screen.
        if (check.equals("jpg")) {
            findViewById<TextView>(R.id.info_lbl_header).text = "Converted to jpg"
        } else if (check.equals("pdf")) {
            findViewById<TextView>(R.id.info_lbl_header).text = "Converted to PDF"
        } else if (check.equals("png")) {
            findViewById<TextView>(R.id.info_lbl_header).text = "Converted to png"
        } else if (check.equals("gif")) {
            findViewById<TextView>(R.id.info_lbl_header).text = "Converted to Gif"
        } else if (check.equals("jpeg")) {
            findViewById<TextView>(R.id.info_lbl_header).text = "Converted to JPEG"
        } else if (check.equals("webp")) {
            findViewById<TextView>(R.id.info_lbl_header).text = "Converted to WEBP"
        }

        viewPager = findViewById(R.id.image_slider);
        viewPagerAdapter = ViewPagerAdapter(urls, this, false);
        // The counter starts at the first page, for example 1/4 for four sources.
        findViewById<TextView>(R.id.textView7).text = "1/${urls.size}"
        viewPager.adapter = viewPagerAdapter;
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so selecting the third of four pages shows 3/4.
                findViewById<TextView>(R.id.textView7).text = "${position + 1}/${urls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        });
    }

    /**
     * Returns the absolute path of a folder for image outputs: on API 30 and above it sits under
     * the public DCIM directory, below that directly under the external storage root. mkdir
     * creates only the last level, and the path is returned whether or not creation succeeded, so
     * a missing folder shows up later when FileOutputStream throws and the per-image catch skips
     * that file.
     */
    fun commonDocumentDirPath(folderName: String): String {
        val dir: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + folderName)
        } else {
            dir = File(Environment.getExternalStorageDirectory().toString() + "/" + folderName)
        }

        if (!dir.exists()) {
            dir.mkdir()
        }

        return dir.absolutePath
    }

    /**
     * Same as commonDocumentDirPath, but based on the public Documents directory on API 30 and
     * above; only the PDF branch uses it.
     */
    fun commonDocumentsDirPath(folderName: String): String {
        val dir: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + folderName)
        } else {
            dir = File(Environment.getExternalStorageDirectory().toString() + "/" + folderName)
        }

        if (!dir.exists()) {
            dir.mkdir()
        }

        return dir.absolutePath
    }

    /**
     * Runs one conversion of every source into the format in check, whatever the method name says.
     * The hooks split the work into setup, conversion and navigation.
     */
    fun convertto_jpg(view: View) {
        class MyTask : AsyncTaskCoroutine<Int?, Boolean>() {
            override fun onPostExecute(result: Boolean?) {
                // dialog is assigned only in onPreExecute, so this hook depends on that one having
                // run first for the same task.
                dialog.dismiss()
                // A false or null result keeps the user on this screen, with no navigation.
                if (result != true) return
                // The two branches differ only in the boolean "check" extra, which is true for PDF
                // output; after_convert also gets the sources as "list1" and the written paths as
                // "list".
                if (check.equals("pdf")) {
                    val intent = Intent(this@converter_screen, after_convert::class.java)
                    intent.putStringArrayListExtra("list1", urls);
                    intent.putStringArrayListExtra("list", outputPaths)
                    intent.putExtra("check", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@converter_screen, after_convert::class.java)
                    intent.putStringArrayListExtra("list1", urls);
                    intent.putStringArrayListExtra("list", outputPaths)
                    intent.putExtra("check", false)
                    startActivity(intent)
                }
            }

            override fun onPreExecute() {
                // Outputs of an earlier press are not this run's results.
                outputPaths.clear()
                dialog = Dialog(this@converter_screen)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_login)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Not cancelable, so the user cannot dismiss it; it stays up until onPostExecute
                // dismisses it.
                dialog.setCancelable(false)
                dialog.show()
            }

            override fun doInBackground(vararg params: Int?): Boolean {
                if (check.equals("jpg")) {
                    outputs = commonDocumentDirPath("JPG images")

                    // Converts the sources one by one in list order; a failure on one index is
                    // caught inside the loop, so the rest still run.
                    var i = 0
                    while (i < urls.size) {
                        // The seekbar is read inversely as quality: the default seekProgress of 10
                        // gives quality 90, and a progress of 30 gives 70.
                        val quality: Int = 100 - seekProgress
                        // File names come from the current millisecond time, so each name is
                        // unique only if the clock has moved on since the previous file.
                        val output: String = outputs + "/JPG_" + System.currentTimeMillis() + ".jpg"
                        try {
                            // decodeFile returns null for an unreadable image, so this non-null
                            // declaration throws before the output file is opened; the catch then
                            // skips this source and records nothing for it.
                            val myBitmap: Bitmap = BitmapFactory.decodeFile(urls[i])
                            val out = FileOutputStream(output)
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                            out.close()
                            outputPaths.add(output)
                            db.addpaths(output)
                            // The one-second pause after each written file moves the clock on
                            // before the next name is built.
                            Thread.sleep(1000)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i += 1
                    }
                } else if (check.equals("pdf")) {
                    // PDFs go under the Documents-based folder, unlike the image formats, which
                    // use the DCIM-based one.
                    outputs = commonDocumentsDirPath("PDF images")
                    var i = 0
                    while (i < urls.size) {
                        val output: String = outputs + "/" + System.currentTimeMillis() + ".pdf"
                        try {
                            // A fresh document for each source, so each image becomes its own
                            // single-page PDF.
                            val pdfDocument = PdfDocument()
                            try {
                                // An unreadable source throws something other than IOException
                                // here, which passes the inner catch and reaches the outer one;
                                // the finally still closes the document first.
                                val bitmap: Bitmap = BitmapFactory.decodeFile(urls[i])

                                val outputStream = FileOutputStream(output)

                                // one page sized to the bitmap
                                val pageInfo = PdfDocument.PageInfo.Builder(
                                    bitmap.width, bitmap.height, 1
                                ).create()
                                //Create a new page in PDF with given PageInfo
                                val myPage: PdfDocument.Page = pdfDocument.startPage(pageInfo)
                                // Return the PDF page's canvas. Content you write to this Canvas will be recorded in the current page.
                                val canvas: Canvas = myPage.canvas
                                // Paint allows to specify the color
                                val paint = Paint()
                                // White fill first, so transparent areas of the source appear
                                // white on the page.
                                paint.color = Color.WHITE
                                // draw our canvas of white color in background
                                canvas.drawPaint(paint)
                                // paint is "null" for not setting bitmap default color
                                canvas.drawBitmap(bitmap, 0f, 0f, null)//Draw the specified bitmap, with its top/left corner at (x,y), using the specified paint,
                                //finish drawing the page (write pdf content page)
                                pdfDocument.finishPage(myPage)
                                // write the document content
                                pdfDocument.writeTo(outputStream)//Write the document to the OutputStream
                                outputStream.close()
                                // Recorded only once the document has been written.
                                outputPaths.add(output)
                                db.addpaths(output)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                // Runs on success and on every failure, releasing the document
                                // whether or not it was written.
                                pdfDocument.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i += 1
                    }
                } else if (check.equals("png")) {
                    outputs = commonDocumentDirPath("PNG images")

                    var i = 0
                    while (i < urls.size) {
                        val quality: Int = 100 - seekProgress
                        val output: String = outputs + "/PNG_" + System.currentTimeMillis() + ".png"
                        try {
                            val myBitmap: Bitmap = BitmapFactory.decodeFile(urls[i])
                            val out = FileOutputStream(output)
                            myBitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
                            out.close()
                            outputPaths.add(output)
                            db.addpaths(output)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i += 1
                    }
                } else if (check.equals("gif")) {
                    outputs = commonDocumentDirPath("GIF images")

                    var i = 0
                    while (i < urls.size) {
                        // This branch never reads seekProgress, so the seekbar has no effect on
                        // GIF output.
                        val output: String = outputs + "/GIF_" + System.currentTimeMillis() + ".gif"
                        try {
                            val myBitmap: Bitmap = BitmapFactory.decodeFile(urls[i])
                            val out = FileOutputStream(output)
                            // Bitmap has no GIF format, so the pixels go through a GIF encoder.
                            val pixels = IntArray(myBitmap.width * myBitmap.height)
                            myBitmap.getPixels(pixels, 0, myBitmap.width, 0, 0, myBitmap.width, myBitmap.height)
                            // The encoder writes into out, so finishEncoding has to complete
                            // before out is closed.
                            GifEncoder(out, myBitmap.width, myBitmap.height, 0)
                                .addImage(pixels, myBitmap.width, ImageOptions()).finishEncoding()
                            out.close()
                            outputPaths.add(output)
                            db.addpaths(output)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i += 1
                    }
                } else if (check.equals("jpeg")) {
                    // Same JPEG encoding as the jpg branch, with its own folder, name prefix and
                    // extension, and no pause between files.
                    outputs = commonDocumentDirPath("JPEG images")

                    var i = 0
                    while (i < urls.size) {
                        val quality: Int = 100 - seekProgress
                        val output: String = outputs + "/JPEG_" + System.currentTimeMillis() + ".jpeg"
                        try {
                            val myBitmap: Bitmap = BitmapFactory.decodeFile(urls[i])
                            val out = FileOutputStream(output)
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                            out.close()
                            outputPaths.add(output)
                            db.addpaths(output)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i += 1
                    }
                } else if (check.equals("webp")) {
                    outputs = commonDocumentDirPath("WEBP images")

                    var i = 0
                    while (i < urls.size) {
                        // Quality follows the seekbar the same way here: progress 25 gives 75.
                        val quality: Int = 100 - seekProgress
                        val output: String = outputs + "/WEBP_" + System.currentTimeMillis() + ".webp"
                        try {
                            val myBitmap: Bitmap = BitmapFactory.decodeFile(urls[i])
                            val out = FileOutputStream(output)
                            myBitmap.compress(Bitmap.CompressFormat.WEBP, quality, out)
                            out.close()
                            outputPaths.add(output)
                            db.addpaths(output)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i += 1
                    }
                }

                // False when every conversion failed, so the next screen does not open on an empty
                // outputPaths.
                return outputPaths.size > 0
            }
        }
        // Each press builds a new task instance, so every run starts from its own onPreExecute.
        MyTask().execute<Unit>()
    }

    /**
     * Closes this screen without converting and returns to the screen that launched it.
     */
    fun back(view: View) {
        finish()
    }
}
