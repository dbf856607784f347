package image_converter.jpeg_convert.jpacconverter.fragments

/**
 * Bundle keys for this fragment's arguments, matching those in my_images.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
