/*
 * Holds the single Huawei AGConnectConfig instance, built on first use: it clears all values when
 * the shared app_version marker differs from the one written here, then applies RemoteConfigs
 * defaults, so reads before any fetch return those.
 */
package app.remoteconfig2

import app.notification.AppPreferences
import com.huawei.agconnect.remoteconfig.AGConnectConfig

object HuaweiRemoteConfigHolder {
    val huaweiConfig: AGConnectConfig = buildHuaweiConfig()

    private fun buildHuaweiConfig(): AGConnectConfig {
        val config = AGConnectConfig.getInstance()
        // Drop cached values once after an app update
        val hasVersionChanged =
            AppPreferences.preferences.getInt(
                "app_version",
                0,
            ) != 126
        if (hasVersionChanged) {
            AppPreferences.editor
                .putInt("app_version", 126)
                .apply()
            config.clearAll()
        }
        config.applyDefault(RemoteConfigs.getDefaults())
        return config
    }
}
