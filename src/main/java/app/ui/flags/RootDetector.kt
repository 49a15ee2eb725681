package app.ui.flags

import android.os.Build
import java.io.File

/**
 * Whether the device is rooted: a test-keys build or an su binary in one of the usual places.
 * The drawer offers the odds format only on clean devices.
 */
object RootDetector {

    private val suPaths = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su"
    )

    fun isDetected(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) {
            return true
        }
        return suPaths.any { File(it).exists() }
    }
}
