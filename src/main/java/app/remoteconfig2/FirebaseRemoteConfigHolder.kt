/*
 * Holds the single FirebaseRemoteConfig instance, built when the object is first used: it clears
 * cached values if the stored app_version marker differs, then installs RemoteConfigs defaults and
 * fetch settings, and activates.
 */
package app.remoteconfig2

import app.notification.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FirebaseRemoteConfigHolder {
    val remoteConfig: FirebaseRemoteConfig = buildRemoteConfig()

    private fun buildRemoteConfig(): FirebaseRemoteConfig {
        val settings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(RemoteConfigs.CACHE_EXPIRY_SECONDS)
                .build()
        val config = FirebaseRemoteConfig.getInstance()
        // Drop cached values once after an app update
        if (AppPreferences.preferences.getInt("app_version", 0) != 126) {
            AppPreferences.editor
                .putInt("app_version", 126)
                .apply()
            config.reset()
        }
        config.setDefaultsAsync(RemoteConfigs.getDefaults())
        config.setConfigSettingsAsync(settings)
        config.activate()
        return config
    }
}
