package app.config

import android.content.Context
import android.util.Log

/**
 * Holds the application context for code that has no context of its own (preferences, analytics,
 * locale, notifications). The start-up sets [context] before anything reads it.
 */
object AppConfig {

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun log(message: String) {
        Log.i("AppConfig", message)
    }

    @JvmStatic
    fun logd(message: String) {
        Log.d("AppConfig", message)
    }
}
