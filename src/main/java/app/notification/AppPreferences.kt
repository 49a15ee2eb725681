package app.notification

import android.content.SharedPreferences
import app.config.AppConfig
import app.coroutines.CoroutineScopes
import app.store.PreferenceStore

/**
 * Every read and write uses the file "<package name>_preferences" opened in mode 0, through one
 * shared editor.
 */
object AppPreferences {
    val preferences: SharedPreferences
    val editor: SharedPreferences.Editor
    val dispatcher: PreferenceStore = PreferenceStore.instance

    init {
        preferences =
            (AppConfig.context.getSharedPreferences(
                AppConfig.context
                    .getPackageName() + "_preferences", 0
            ))
        editor =
            (AppConfig.context.getSharedPreferences(
                AppConfig.context
                    .getPackageName() + "_preferences", 0
            ).edit())
    }

    fun getString(key: String?): String? {
        return preferences.getString(key, null)
    }

    fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    /**
     * For opt-out settings: a key never written reads as enabled.
     */
    fun getBooleanDefaultTrue(key: String?): Boolean {
        return preferences.getBoolean(key, true)
    }

    fun putBoolean(key: String?, value: Boolean) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.putBoolean(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        editor.putString(key, value).apply()
    }

    suspend fun readStringSuspend(key: String): String? {
        return CoroutineScopes.runOn(dispatcher, StringPrefLoader(key, null))
    }
}
