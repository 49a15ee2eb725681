package regional

import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder

/**
 * The second check that forces American odds: the market set for this install by remote config,
 * "config_country_united_states" (read from Firebase or AGConnect as FeatureFlags.useFirebase says).
 */
object OddsMarket {
    @JvmStatic
    fun forcesAmericanFormat(): Boolean = if (FeatureFlags.useFirebase) {
        FirebaseRemoteConfigHolder.remoteConfig.getBoolean("config_country_united_states")
    } else {
        HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("config_country_united_states")
    }
}
