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

    /** A line of the given kind, [format] filled with [args] as String.format does. */
    @JvmStatic
    fun log(level: app.net.LogLevel, tag: String, format: String, vararg args: Any?) {
        Log.d("$level:$tag", String.format(format, *args))
    }

    /** A warning: the method, then the values as name and value, e.g. "isValidToken", "false". */
    @JvmStatic
    fun warn(tag: String, method: String, vararg values: String?) {
        Log.w(tag, "$method: ${values.joinToString(" = ")}")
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
