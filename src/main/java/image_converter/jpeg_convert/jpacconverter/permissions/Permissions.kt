package image_converter.jpeg_convert.jpacconverter.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

object Permissions {
    /**
     * Handlers waiting for the user's answer, by the request id sent to PermissionsActivity.
     */
    internal val handlers = HashMap<Int, PermissionHandler>()
    private var nextId = 0

    /**
     * Runs handler.onGranted() at once when every permission is granted; otherwise
     * PermissionsActivity asks the user and tells the handler the answer. rationale and options
     * are not used.
     */
    @JvmStatic
    fun check(
        context: Context,
        permissions: Array<String>,
        rationale: String?,
        options: Options?,
        handler: PermissionHandler
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            handler.onGranted()
            return
        }
        val id = nextId++
        handlers[id] = handler
        val intent = Intent(context, PermissionsActivity::class.java)
            .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions)
            .putExtra(PermissionsActivity.EXTRA_ID, id)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
