package app.logging

import android.util.Log

/**
 * The app's log: each line names the class tag and the method it comes from.
 */
object Logger {

    @JvmStatic
    fun log(tag: String, method: String, message: String?) {
        Log.d(tag, "$method: $message")
    }

    @JvmStatic
    fun info(tag: String, method: String, message: String?) {
        Log.i(tag, "$method: $message")
    }

    @JvmStatic
    fun error(tag: String, method: String, throwable: Throwable) {
        Log.e(tag, method, throwable)
    }

    @JvmStatic
    fun logError(method: String, message: String?) {
        Log.e("Logger", "$method: $message")
    }

    /** The screen's arguments as name/value pairs after the first value, e.g. sport, "teamId", id. */
    @JvmStatic
    fun logArguments(tag: String, vararg values: Any?) {
        Log.d(tag, values.joinToString(", "))
    }
}
