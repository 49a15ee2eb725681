// Stand-in for Firebase Crashlytics' settings (com.google.firebase:firebase-crashlytics, not served
// by the Maven registry).
package settings

/** The app settings Crashlytics fetches at start-up. */
class AppSettings

/** Crashlytics settings read from the settings JSON, valid until expiresAtMillis. */
class Settings(@JvmField val expiresAtMillis: Long, @JvmField val json: org.json.JSONObject)

/** Turns the settings JSON into settings: cache_duration seconds (default 3600) from now. */
interface SettingsTransform {
    fun parse(timeProvider: clock.TimeProvider, json: org.json.JSONObject): Settings
}
