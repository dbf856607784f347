// Stand-in for the device's MediaStore images provider (authority "media"), which Robolectric
// leaves empty. Register with Robolectric.setupContentProvider(MediaStoreProvider::class.java,
// MediaStore.AUTHORITY). At each query it lists the image files under shared storage (the parent
// of DCIM) into an in-memory SQLite table and answers the caller's projection, selection and order.
package image_converter.jpeg_convert.jpacconverter.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment

class MediaStoreProvider : ContentProvider() {
    private val mimeTypes = mapOf(
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png",
        "webp" to "image/webp", "gif" to "image/gif"
    )
    private var db: SQLiteDatabase? = null

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        val db = db ?: SQLiteDatabase.create(null).also { db = it }
        db.execSQL("CREATE TABLE IF NOT EXISTS images (_id INTEGER PRIMARY KEY, _data TEXT, date_modified INTEGER, mime_type TEXT)")
        db.delete("images", null, null)
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).parentFile
        root?.walkTopDown()?.forEach { file ->
            val mime = mimeTypes[file.extension.lowercase()]
            if (file.isFile && mime != null) {
                val values = ContentValues()
                values.put("_data", file.absolutePath)
                values.put("date_modified", file.lastModified() / 1000)
                values.put("mime_type", mime)
                db.insert("images", null, values)
            }
        }
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder)
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
