/*
 * Shows how many image paths the caller passed in and lists them in a horizontal strip where
 * tapping an entry removes it, then hands the remaining paths to converter_screen with a format
 * tag chosen by the button pressed. onCreate must run first because it builds adapter1, which
 * every format button reads its list from. Each format method sends the same "list" extra and
 * differs only in the "check" string.
 */
package image_converter.jpeg_convert.jpacconverter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import image_converter.jpeg_convert.jpacconverter.adapters.CustomAdapter
import image_converter.jpeg_converter.jpacconverter.R

class formate : AppCompatActivity() {
    /**
     * Holds the paths received in the launching intent under "list"; replaced wholesale in
     * onCreate.
     */
    var list:ArrayList<String> = ArrayList()
    var adapter1: CustomAdapter? = null
    var recyclerView: RecyclerView? = null
    var recyclerViewLayoutManager: RecyclerView.LayoutManager? = null
    var horizontalLayout: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_formate)
        // Both the extras bundle and the "list" entry are force-unwrapped, so a caller that omits
        // either makes this screen throw on start.
        list = intent.extras!!.getStringArrayList("list")!!
        // The count comes from the list as received, so it does not change when entries are later
        // removed.
        findViewById<TextView>(R.id.textView4).text = "${list.size} Images Selected"

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        recyclerViewLayoutManager = LinearLayoutManager(applicationContext)
        recyclerView!!.layoutManager = recyclerViewLayoutManager

        adapter1 = CustomAdapter(list, this, true)



        // This horizontal manager replaces the vertical one assigned above, so the strip scrolls
        // sideways.
        horizontalLayout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Set LayoutManager on Recycler View
        recyclerView!!.layoutManager = horizontalLayout
        recyclerView!!.adapter = adapter1
        adapter1?.setOnItemClick {
            // The clicked value is looked up in list to get its position; indexOf returns -1 when
            // the value is absent.
            adapter1?.removeAt(list.indexOf(it))
        }

    }





    fun jpecs(view: View) {
        val intent = Intent(this, converter_screen::class.java)
        // The paths come from adapter1 rather than list, so they reflect the adapter's current
        // entries; "check" carries the format tag this button stands for.
        intent.putStringArrayListExtra("list", adapter1?.get())
        intent.putExtra("check", "jpg")

        startActivity(intent)
    }
    fun pdfs(view: View) {
        val intent = Intent(this, converter_screen::class.java)
        intent.putStringArrayListExtra("list", adapter1?.get())
        intent.putExtra("check", "pdf")

        startActivity(intent)
    }
    fun png(view: View) {
        val intent = Intent(this, converter_screen::class.java)
        intent.putStringArrayListExtra("list", adapter1?.get())
        intent.putExtra("check", "png")

        startActivity(intent)
    }
    fun gifs(view: View) {
        val intent = Intent(this, converter_screen::class.java)
        intent.putStringArrayListExtra("list", adapter1?.get())
        intent.putExtra("check", "gif")

        startActivity(intent)
    }

    fun jpeg(view: View)
    {
        val intent = Intent(this, converter_screen::class.java)
        intent.putStringArrayListExtra("list", adapter1?.get())
        intent.putExtra("check", "jpeg")

        startActivity(intent)
    }
    fun webp(view: View) {
        val intent = Intent(this, converter_screen::class.java)
        intent.putStringArrayListExtra("list", adapter1?.get())
        intent.putExtra("check", "webp")

        startActivity(intent)
    }

    /**
     * Closes this screen and returns to whichever activity launched it, exactly as back does.
     */
    fun add(view: View) {
        finish()
    }

    fun back(view: View) {
        finish()
    }
}
