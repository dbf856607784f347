/*
 * Shows converted images in a ViewPager along with the file sizes of the image on screen and its
 * source. onCreate reads two path lists and a check flag from the intent and gives the outputs and
 * the flag to ViewPagerAdapter. It fills the size labels for page 0, and a page listener refreshes
 * them and a page counter as the user swipes. pos tracks the current page so that share sends that
 * image, and mainact returns to home_activity on a fresh task.
 */
package image_converter.jpeg_convert.jpacconverter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import image_converter.jpeg_convert.jpacconverter.adapters.ViewPagerAdapter
import image_converter.jpeg_converter.jpacconverter.R

import java.io.File

class after_convert : AppCompatActivity() {
    lateinit var viewPager: ViewPager
    var check : Boolean = false
    var outputPaths: ArrayList<String> = ArrayList()
    var sourcePaths: ArrayList<String> = ArrayList()
    /**
     * Index of the page on screen; it starts at 0 and is set only in onPageSelected.
     */
    var pos = 0
    var viewPagerAdapter: ViewPagerAdapter? = null
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_after_convert)
        val extras = intent.extras
        // outputPaths and sourcePaths pair by index, shown as after and before sizes. Both extras
        // must be present or the !! throws.
        outputPaths = extras!!.getStringArrayList("list")!!
         sourcePaths = extras.getStringArrayList("list1")!!
        check = extras.getBoolean("check")
        viewPager = findViewById(R.id.image_slider)
        viewPagerAdapter = ViewPagerAdapter(outputPaths, this, check)
        val afterSize = findViewById<TextView>(R.id.textView9)
        val beforeSize = findViewById<TextView>(R.id.textView8)
        viewPager.adapter = viewPagerAdapter

        // Calls Show on whatever splash.inter holds, if anything, then stores a new object built
        // with R.string.inter there.
        splash.inter?.Show(this)
        splash.inter = GoogleAds(this,false,getString(R.string.inter))
        // Sizes use integer division. A 3,145,728-byte file gives 3072 kb, which is over 1024, so
        // it shows "after size:3mb". A 1,572,864-byte file gives 1536 kb and shows 1mb. Exactly
        // 1,048,576 bytes gives 1024 kb, which is not over 1024, so it shows "1024kb". outputPaths
        // must not be empty.
        val afterKb = File(outputPaths[0]).length()/1024
        val afterMb = afterKb/1024
        if (afterKb.toInt() > 1024){
            afterSize.text = "after size:"+ afterMb + "mb"

        }else{
            afterSize.text = "after size:"+  afterKb + "kb"
        }

        // A missing file has length 0, so it shows "Before size:0kb".
        val beforeKb = File(sourcePaths[0]).length()/1024
        val beforeMb = beforeKb/1024
        if (beforeKb.toInt() > 1024){
            beforeSize.text = "Before size:"+ beforeMb + "mb"

        }else{
            beforeSize.text = "Before size:"+  beforeKb + "kb"
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                pos = position
                // The counter is one-based: position 2 of 5 shows "3/5".
                findViewById<TextView>(R.id.textView7).text = (1+position).toString() +"/"+ outputPaths.size.toString()
                val afterKb = File(outputPaths[position]).length()/1024
                val afterMb = afterKb/1024
                if (afterKb.toInt() > 1024){
                    afterSize.text = "after size:"+ afterMb + "mb"

                }else{
                    afterSize.text = "after size:"+  afterKb + "kb"
                }

                // sourcePaths must be at least as long as outputPaths, or the lookup throws for later
                // pages.
                val beforeKb = File(sourcePaths[position]).length()/1024
                val beforeMb = beforeKb/1024
                if (beforeKb.toInt() > 1024){
                    beforeSize.text = "Before size:"+ beforeMb + "mb"

                }else{
                    beforeSize.text = "Before size:"+  beforeKb + "kb"
                }

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    fun back(view: View) {
       finish()
    }
     fun share(view: View) {
           // Nothing is shared when outputPaths is empty.
           if (outputPaths.size>0) {
               val shareIntent = Intent(Intent.ACTION_SEND)
               shareIntent.type = "image/*"
               shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject")
               shareIntent.putExtra(Intent.EXTRA_TEXT, "")
               // A content Uri from the app's FileProvider, with read access granted to the
               // receiving app.
               shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", File(outputPaths[pos])))
               shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
               startActivity(Intent.createChooser(shareIntent, "Share Video"))
          }
    }
    fun mainact(view: View) {
        val ih = Intent(applicationContext, home_activity::class.java)
        // NEW_TASK with CLEAR_TASK clears every activity in the task before home_activity starts,
        // so Back does not return here; the extra pos is 1.
        ih.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ih.putExtra("pos",1 )
        startActivity(ih)
        finish()
    }
}
