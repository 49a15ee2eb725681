package results

import android.os.Bundle

/**
 * Receives a result code with its [Bundle] of values.
 */
interface BundleListener {
    fun onResult(code: Int, bundle: Bundle)
}
