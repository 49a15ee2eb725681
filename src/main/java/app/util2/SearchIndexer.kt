package app.util2

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Timer

/**
 * Sends the app's view tree for indexing while it changes (DispatchTask kinds 2 and 3): one timer
 * at a time, and the digest of the last tree sent, so an unchanged tree is not sent again.
 */
class SearchIndexer {
    @JvmField
    var timer: Timer? = null

    @JvmField
    var previousDigest: String? = null

    /** Sends [request]; once it succeeds, [digest] is the last tree sent. A null request sends nothing. */
    fun sendRequest(request: Request?, digest: String?) {
        if (request == null) return
        try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) previousDigest = digest
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error sending UI component tree to Facebook", e)
        }
    }

    companion object {
        const val TAG = "ViewIndexer"
        private val client = OkHttpClient()
    }
}
