package image_converter.jpeg_convert.jpacconverter.permissions

import android.content.Context

/**
 * Told the outcome of Permissions.check: onGranted when every permission is granted, onDenied
 * with the refused ones otherwise.
 */
abstract class PermissionHandler {
    abstract fun onGranted()

    open fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {}
}
