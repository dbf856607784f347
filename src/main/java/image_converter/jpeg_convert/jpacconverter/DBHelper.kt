/*
 * Keeps a list of recent path strings in one SQLite table: addpaths inserts a row, getpaths reads
 * every row with the highest id first, and delete empties the table. A version change drops and
 * recreates the table, losing every row.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBHelper(
    // creating a constructor for our database handler.
    context: Context,
    factory: SQLiteDatabase.CursorFactory?
) : SQLiteOpenHelper(context, DATABASE_NAME, factory, DATABASE_VERSION) {
    companion object{
        private   val DATABASE_NAME = "my_database"
         private val DATABASE_VERSION = 1
        val TABLE_NAME = "recentpaths"
        val ID_COL = "id"
        val PATHS = "paths"

    }
    /**
     * id is an INTEGER PRIMARY KEY, so SQLite fills it in when addpaths leaves it out; the same
     * path string added twice becomes two rows.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val query = ("CREATE TABLE " + TABLE_NAME+ " ("
                + ID_COL + " INTEGER PRIMARY KEY, " +
                PATHS + " TEXT)")
        // at last we are calling a exec sql
        // method to execute above sql query
        db.execSQL(query)
    }
    fun delete(){
        writableDatabase.execSQL("delete from $TABLE_NAME")
    }
    fun addpaths(name: String) {
        val values = ContentValues()
        values.put(PATHS, name)
         val db = this.writableDatabase
        db.insert(TABLE_NAME, null, values)
        db.close()
    }
     /**
      * The caller owns the returned cursor and must close it.
      */
     fun getpaths() : Cursor{
        val db = this.readableDatabase
        return db.rawQuery("SELECT * FROM recentpaths ORDER BY id DESC ", null)

    }
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }


}
