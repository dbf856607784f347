/*
 * Holds one listed file's name, path, size and uri strings, plus the selected flag that marks its
 * thumbnail as highlighted.
 */
package image_converter.jpeg_convert.jpacconverter

class pic_data {
    var pictureName: String? = null
    var picturePath: String? = null
    var pictureSize: String? = null
    var imageUri: String? = null
    var selected = false

    /**
     * These are ordinary member functions, not constructors.
     */
    fun pic_data(
        pictureName: String?,
        picturePath: String?,
        pictureSize: String?,
        imageUri: String?
    ) {
        this.pictureName = pictureName
        this.picturePath = picturePath
        this.pictureSize = pictureSize
        this.imageUri = imageUri
    }

    fun pic_data() {}
}
