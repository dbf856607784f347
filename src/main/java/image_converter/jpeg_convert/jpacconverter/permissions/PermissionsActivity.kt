package image_converter.jpeg_convert.jpacconverter.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat

/**
 * Has no layout: it asks for the permissions it was started with, passes the answer to the
 * waiting handler and finishes.
 */
class PermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity still gets the answer to the first request, so it does not ask again.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, intent.getStringArrayExtra(EXTRA_PERMISSIONS)!!, REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val handler = Permissions.handlers.remove(intent.getIntExtra(EXTRA_ID, -1))
        // A permission missing from the answer (a cancelled request answers nothing) counts as refused.
        val denied = ArrayList<String>()
        for (p in intent.getStringArrayExtra(EXTRA_PERMISSIONS)!!) {
            val i = permissions.indexOf(p)
            if (i < 0 || i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(p)
            }
        }
        if (denied.isEmpty()) {
            handler?.onGranted()
        } else {
            handler?.onDenied(this, denied)
        }
        finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "permissions"
        const val EXTRA_ID = "id"
        private const val REQUEST_CODE = 6739
    }
}
