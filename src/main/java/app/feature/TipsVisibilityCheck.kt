/*
 * Decides tip visibility in the same way as checkAvailability, except that stored preference
 * strings can force each branch and the last step returns hasAnyPromotion; every path that skips a
 * branch returns true.
 */
package app.feature

import app.drawer.PromotionRepository
import app.config.FeatureFlags
import app.notification.AppPreferences
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.remoteconfig2.RemoteConfigs
import app.settings.config

suspend fun checkTipsVisibility(): Boolean {
    val bettingTips = AppPreferences.getString("BETTING_TIPS")
    // A stored value equal to the literal key "BETTING_TIPS" enters the checks even when the time
    // is nonzero.
    if (RemoteConfigs.getLanteTixTime() == 0L || "BETTING_TIPS" == bettingTips) {
        val predictorHandled = AppPreferences.getString("DRAWER_BETWAY_PREDICTOR")
        // A missing country code becomes the text "null", so a stored "null" predictor value also
        // matches.
        val handled = config().countryCode ?: "null"
        if (config().countryCode == null || config().signUpUrl == null || handled == predictorHandled) {
            val tvChannels = AppPreferences.getString("TV_CHANNELS")
            val hasTv = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getBoolean("tv_channels")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("tv_channels")
            }
            if (!hasTv || "TV_CHANNELS" == tvChannels) {
                return PromotionRepository.hasAnyPromotion()
            }
        }
    }
    return true
}
