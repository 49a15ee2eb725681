package appevents

import android.content.Context
import java.util.UUID

/**
 * The app's anonymous device id for app events: made once ("XZ" and a random UUID) and kept in
 * the app-events preferences.
 */
object AnonymousDeviceId {
    private const val PREFERENCES = "com.facebook.sdk.appEventPreferences"
    private const val KEY = "anonymousAppDeviceGUID"

    @JvmStatic
    @Synchronized
    fun get(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(KEY, null) ?: ("XZ" + UUID.randomUUID()).also {
            preferences.edit().putString(KEY, it).apply()
        }
    }
}
