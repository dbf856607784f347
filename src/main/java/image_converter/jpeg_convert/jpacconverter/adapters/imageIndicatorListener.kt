package image_converter.jpeg_convert.jpacconverter.adapters

/**
 * Told the position of the tapped item in the indicator strip.
 */
interface imageIndicatorListener {
    fun onImageIndicatorClicked(imagePosition: Int)
}
