package app.util2

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Timer

/** What DispatchTask kinds 2 and 3 keep: their timer, the digest of the last tree sent, and the send. */
class SearchIndexer {
    @JvmField
    var timer: Timer? = null

    @JvmField
    var previousDigest: String? = null

    /** Sends [request]; once it succeeds, [digest] is the last tree sent. A null request sends nothing. */
    fun sendRequest(request: Request?, digest: String?) {
        if (request == null) return
        OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) previousDigest = digest }
    }

    companion object {
        const val TAG = "SearchIndexer"
    }
}
