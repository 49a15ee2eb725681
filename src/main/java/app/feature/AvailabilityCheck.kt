/*
 * Decides whether a feature is available. It returns false only when getLanteTixTime is 0, the
 * country code or sign-up URL is missing, the "tv_channels" remote flag is off and no promotion
 * configs load; every other path returns true.
 */
package app.feature

import app.drawer.PromotionRepository
import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.remoteconfig2.RemoteConfigs
import app.settings.config

suspend fun checkAvailability(): Boolean {
    if (RemoteConfigs.getLanteTixTime() == 0L) {
        if (config().countryCode == null || config().signUpUrl == null) {
            val hasTvChannels = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getBoolean("tv_channels")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("tv_channels")
            }
            if (!hasTvChannels) {
                if (PromotionRepository.loadPromotionConfigs().isEmpty()) return false
            }
        }
    }
    return true
}
