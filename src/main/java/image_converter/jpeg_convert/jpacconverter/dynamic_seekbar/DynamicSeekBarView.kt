package image_converter.jpeg_convert.jpacconverter.dynamic_seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import image_converter.jpeg_converter.jpacconverter.R

/**
 * A seek bar with an info text above it. The layout sets dsbv_max, dsbv_progress and
 * dsbv_infoInitText; the other dsbv_* attributes are not read.
 */
class DynamicSeekBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tvInfo: TextView
    private val seekBar: SeekBar

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.dynamic_seek_bar_view, this, true)
        tvInfo = findViewById(R.id.tvInfo)
        seekBar = findViewById(R.id.seekBar)

        val a = context.obtainStyledAttributes(attrs, R.styleable.DynamicSeekBarView)
        // max before progress, so a progress above the default max of 100 is not cut off
        seekBar.max = a.getInt(R.styleable.DynamicSeekBarView_dsbv_max, 100)
        seekBar.progress = a.getInt(R.styleable.DynamicSeekBarView_dsbv_progress, 0)
        tvInfo.text = a.getString(R.styleable.DynamicSeekBarView_dsbv_infoInitText)
        a.recycle()
    }

    fun setSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(listener)
    }

    /**
     * Shows text; progress, the bar's value, is not needed for that.
     */
    fun setInfoText(text: String, progress: Int) {
        tvInfo.text = text
    }
}
