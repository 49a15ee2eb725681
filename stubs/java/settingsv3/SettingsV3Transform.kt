// Stand-in for Firebase Crashlytics' version-3 settings transform (firebase-crashlytics, not served
// by the Maven registry).
package settingsv3

import clock.TimeProvider
import org.json.JSONObject
import settings.Settings
import settings.SettingsTransform

class SettingsV3Transform(@JvmField val version: Int) : SettingsTransform {
    override fun parse(timeProvider: TimeProvider, json: JSONObject): Settings =
        Settings(timeProvider.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L, json)
}
