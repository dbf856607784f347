package image_converter.jpeg_convert.jpacconverter

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import image_converter.jpeg_convert.jpacconverter.host.MediaStoreProvider
import image_converter.jpeg_convert.jpacconverter.permissions.PermissionsActivity

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

import java.io.File
import java.time.Duration

/**
 * Does the host's part for the start and the tests: registers the host stand-ins, starts the
 * activities the app asks for, and answers permission prompts as the user would.
 */
object Host {
    val app get() = RuntimeEnvironment.getApplication()

    fun register() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // As on a phone, the storage root is the parent of DCIM and Documents.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
    }

    /** Runs the main looper, and waits for work the app handed to Dispatchers.IO. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The device's shared storage, the parent of DCIM, Pictures and Documents. */
    val storage: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).parentFile!!

    /** Puts a picture of one colour in shared storage, modified ageSeconds ago. */
    fun picture(path: String, width: Int = 40, height: Int = 30, ageSeconds: Long = 0,
                format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): File {
        val file = File(storage, path)
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 60, 40))
        file.outputStream().use { bitmap.compress(format, 95, it) }
        file.setLastModified(System.currentTimeMillis() - ageSeconds * 1000)
        return file
    }

    /** The next activity the app started, leaving out the system's permission dialog. */
    fun nextStarted(): Intent? {
        var intent = shadowOf(app).nextStartedActivity
        while (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") intent = shadowOf(app).nextStartedActivity
        return intent
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle(50)
        return activity
    }

    /** Launches the manifest's launcher activity and lets the splash countdown run out. */
    fun start(): Activity {
        register()
        val splash: Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        check(splash.isFinishing) { "splash still showing" }
        return open(nextStarted()!!)
    }

    /** Answers the pending permission prompt, if the app started one, and returns what opens next. */
    fun answerPermissions(allow: Boolean): Intent? {
        var intent = nextStarted()
        while (intent != null && intent.component?.className == PermissionsActivity::class.java.name) {
            val perms = intent.getStringArrayExtra(PermissionsActivity.EXTRA_PERMISSIONS)!!
            if (allow) shadowOf(app).grantPermissions(*perms)
            val prompt: PermissionsActivity = open(intent)
            val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            prompt.onRequestPermissionsResult(0, perms, IntArray(perms.size) { result })
            idle(50)
            intent = nextStarted()
        }
        return intent
    }

    /** What an app that receives the share reads, after checking that reading was granted. */
    fun shared(chooser: Intent): ByteArray {
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        check(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0) { "no read grant" }
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        return app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    /** The texts a person sees on the activity's screen. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
