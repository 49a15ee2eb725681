package app.logging

import android.util.Log

/**
 * Records a handled exception in the log, with its stack trace, under the "Logger" tag.
 */
fun recordException(throwable: Throwable) {
    Log.e("Logger", "recorded exception", throwable)
}
