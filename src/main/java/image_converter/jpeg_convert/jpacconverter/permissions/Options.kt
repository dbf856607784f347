package image_converter.jpeg_convert.jpacconverter.permissions

/**
 * Options for a permission request. The callers pass null, so it holds nothing.
 */
class Options
