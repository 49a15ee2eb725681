/*
 * Picks one of two availability rules by mode. Mode 0 needs both the country code and the sign-up
 * URL set; any other value returns the "tv_channels" remote-config boolean from Firebase or
 * Huawei, per FeatureFlags.useFirebase. signUpGate and tvChannelsGate are shared instances.
 */
package app.feature

import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.remoteconfig2.RemoteConfigs
import app.settings.config

class FeatureGate(val mode: Int) {

    fun isAvailable(): Boolean = when (mode) {
        0 -> config().countryCode != null && config().signUpUrl != null
        else -> {
            RemoteConfigs.DEFAULT_MODE
            if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getBoolean("tv_channels")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("tv_channels")
            }
        }
    }

    companion object {
        val signUpGate = FeatureGate(0)
        val tvChannelsGate = FeatureGate(1)
    }
}
