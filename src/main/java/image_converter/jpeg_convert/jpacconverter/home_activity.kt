/*
 * Hosts two tabs, a converter page and a saved-images page, and starts the image picker once the
 * storage or media permissions suited to the device's Android version are granted. onResume
 * rebuilds the pager, its adapter and the tab bindings each time the screen comes to the front,
 * then opens the tab named by the "pos" intent extra. The converter tab shows constraintLayout2
 * while the saved tab hides it, and both the page listener and the start-up branch keep that rule.
 */
package image_converter.jpeg_convert.jpacconverter

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import image_converter.jpeg_convert.jpacconverter.adapters.adapters
import image_converter.jpeg_convert.jpacconverter.fragments.my_images
import image_converter.jpeg_convert.jpacconverter.fragments.recent
import image_converter.jpeg_convert.jpacconverter.permissions.PermissionHandler
import image_converter.jpeg_convert.jpacconverter.permissions.Permissions
import image_converter.jpeg_converter.jpacconverter.R

class home_activity : AppCompatActivity() {
    private var tabLayout: TabLayout? = null
    public var viewPager: ViewPager? = null

    /**
     * These media permissions exist only from Android 13 (TIRAMISU) on, so select requests them
     * only on those versions.
     */
    public var mediaPermissions: Array<String> = arrayOf(
        READ_MEDIA_IMAGES,
        READ_MEDIA_VIDEO,



        )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)


    }

    override fun onResume() {
        super.onResume()



        viewPager = findViewById(R.id.viewpager)
        // The same pager comes back on every resume; drop the listeners the last one added.
        viewPager!!.clearOnPageChangeListeners()


        // With a limit of 3 both pages stay in memory, so switching tabs does not recreate either
        // fragment.
        viewPager!!.offscreenPageLimit = 3
        // Initialize adapter
        val adapter = adapters(supportFragmentManager)

        // Add fragment page
        adapter.addFragment(recent(), "Image Converter")
        adapter.addFragment(my_images(), "Saved Images")

        // bind adapter to viewpager

        viewPager!!.adapter = adapter

        // Setup tab layout
        tabLayout = findViewById(R.id.tab_layout)

        // Bind viewpager  to tabLayout
        tabLayout!!.setupWithViewPager(viewPager)
        // Add on page change listener



        viewPager!!.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i_position: Int,
                i_positionOffset: Float,
                i_positionOffsetPixels: Int
            ) {
            }

            // Position 0 is the converter tab and shows constraintLayout2; position 1 is the saved
            // tab and hides it; other positions change nothing.
            override fun onPageSelected(i_position: Int) {
                when (i_position) {
                    0 -> {
                        findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.VISIBLE

                    }
                    1 -> {
                        findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.GONE

                    }

                }
                // Moves to the selected page without animation.
                viewPager!!.setCurrentItem(i_position, false)
            }

            override fun onPageScrollStateChanged(i_state: Int) {
            }
        })
        // Opens the tab given by the "pos" extra, defaulting to 0 when absent.
        this.viewPager?.currentItem = intent.getIntExtra("pos", 0)
        // Visibility is also set here because the listener fires only when the selected page
        // actually changes, so starting on page 0 would not trigger it.
        if (intent.getIntExtra("pos", 0) == 1)
          {
              findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.GONE

        }

        else
        {
            findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.VISIBLE

        }
    }

    /**
     * Below API 33 the legacy write-storage permission is requested, otherwise the per-media read
     * permissions; MainActivity starts only from onGranted, so nothing opens while a permission is
     * refused.
     */
    fun select(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            Permissions.check(this, storagePermissions, null, null, object : PermissionHandler() {

                override fun onGranted() {

                    val intent = Intent(this@home_activity, MainActivity::class.java)

                    startActivity(intent)

                }

            })
        }
        else
        {

            Permissions.check(this, mediaPermissions, null, null, object : PermissionHandler() {

                override fun onGranted() {

                    val intent = Intent(this@home_activity, MainActivity::class.java)

                    startActivity(intent)

                }

            })

        }

    }


    /**
     * Although declared after select, this property is initialised when the activity is
     * constructed, so select can always read it.
     */
    public var storagePermissions: Array<String> = arrayOf(
        WRITE_EXTERNAL_STORAGE,



        )
}
