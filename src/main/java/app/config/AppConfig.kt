package app.config

import android.content.Context
import android.util.Log
import com.mivenix.favourites.data.enums.Sport

/**
 * Holds the application context for code that has no context of its own (preferences, analytics,
 * locale, notifications), and the selected sport. The start-up sets [context] before anything
 * reads it.
 */
object AppConfig {

    @JvmStatic
    lateinit var context: Context

    /** The sport the screens show; SportUtils reads and writes it. */
    @JvmStatic
    var selectedSport: Sport? = null

    @JvmStatic
    fun log(message: String) {
        Log.i("AppConfig", message)
    }

    @JvmStatic
    fun logd(message: String) {
        Log.d("AppConfig", message)
    }
}
