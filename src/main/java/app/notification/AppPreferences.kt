/*
 * Wraps one SharedPreferences file behind static getters and setters that Java callers reach
 * through @JvmStatic and @JvmField. The file is named after the package name plus "_preferences"
 * and is opened in private mode 0. Reads go to preferences. Writes go through the single shared
 * editor and are applied asynchronously. The suspend reader runs its loader on the IO dispatcher.
 */
package app.notification

import android.content.SharedPreferences
import app.config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppPreferences {
    @JvmField
    val preferences: SharedPreferences
    @JvmField
    val editor: SharedPreferences.Editor
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    init {
        preferences =
            (AppConfig.context.getSharedPreferences(
                AppConfig.context
                    .getPackageName() + "_preferences", 0
            ))
        // Android hands back the same cached SharedPreferences object for the same name, so this
        // editor writes to the file that preferences reads.
        editor =
            (AppConfig.context.getSharedPreferences(
                AppConfig.context
                    .getPackageName() + "_preferences", 0
            ).edit())
    }

    @JvmStatic
    fun getString(key: String?): String? {
        return preferences.getString(key, null)
    }

    @JvmStatic
    fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    @JvmStatic
    fun getBooleanDefaultTrue(key: String?): Boolean {
        return preferences.getBoolean(key, true)
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        editor.putString(key, value).apply()
    }

    suspend fun readStringSuspend(key: String?): String? {
        @Suppress("UNCHECKED_CAST")
        return withContext(dispatcher, StringPrefLoader(key, null) as suspend CoroutineScope.() -> String?)
    }
}
