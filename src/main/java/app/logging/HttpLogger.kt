package app.logging

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes OkHttp's log lines to logcat at the given priority (Log.INFO is 4).
 */
class HttpLogger(private val priority: Int) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Log.println(priority, "OkHttp", message)
    }
}
