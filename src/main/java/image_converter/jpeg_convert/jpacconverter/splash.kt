/*
 * Shows a splash screen whose progress bar fills over a six-second countdown, then opens
 * home_activity with position 0 and closes itself. The countdown is an inner class, so its ticks
 * update the activity's progressBar directly, and onDestroy cancels it so that a splash closed
 * early never starts home. onCreate also builds a GoogleAds object and stores it in the companion,
 * where it outlives this activity.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import image_converter.jpeg_converter.jpacconverter.R

class splash : AppCompatActivity() {
    var progressBar: ProgressBar? = null

    var myCountDownTimer: MyCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar!!.visibility = View.VISIBLE
        // 6000 ms in total with a tick every 1000 ms, so onTick runs about six times before
        // onFinish.
        myCountDownTimer = MyCountDownTimer(6000, 1000)
        myCountDownTimer!!.start()
        // inter is lateinit, so reading splash.inter before this line has run throws.
        inter = GoogleAds(this, false, getString(R.string.inter))

    }

    override fun onDestroy() {
        // Leaving the splash early stops the countdown, so home does not open afterwards.
        myCountDownTimer?.cancel()
        super.onDestroy()
    }

    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division turns the remaining milliseconds into whole seconds, e.g. 4999
            // gives 4, so the bar shows max minus 4 and rises as time runs out.
            val progress = (millisUntilFinished / 1000).toInt()
            if (progressBar != null) {
                progressBar!!.progress = progressBar!!.max - progress
            }
        }

        override fun onFinish() {
            if (progressBar != null) {
                progressBar!!.visibility = View.INVISIBLE
            }
            val intent = Intent(this@splash, home_activity::class.java)
            intent.putExtra("pos", 0)
            startActivity(intent)
            finish() // Close splash activity
        }
    }

    companion object {
        lateinit var inter: GoogleAds
    }
}
