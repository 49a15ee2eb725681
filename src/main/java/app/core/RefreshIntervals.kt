/*
 * Supplies refresh periods in milliseconds. Fixed lazily computed constants sit beside three
 * getters that read the remote configuration on every access. The configuration source is Firebase
 * or Huawei, chosen by FeatureFlags.useFirebase at each read. Every getter applies the same
 * 10-second floor.
 */
package app.core

import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import java.util.concurrent.TimeUnit

object RefreshIntervals {
    /**
     * Fixed periods: 10,000, 15,000, 30,000 and 300,000 ms respectively.
     */
    val shortIntervalMillis by lazy { TimeUnit.SECONDS.toMillis(10) }
    val mediumIntervalMillis by lazy { TimeUnit.SECONDS.toMillis(15) }
    val longIntervalMillis by lazy { TimeUnit.SECONDS.toMillis(30) }
    val idleIntervalMillis by lazy { TimeUnit.MINUTES.toMillis(5) }

    val longInterval: Long
        get() {
            val interval: Long =
                if (FeatureFlags.useFirebase) FirebaseRemoteConfigHolder.remoteConfig.getLong("config_interval_long") else HuaweiRemoteConfigHolder.huaweiConfig.getValueAsLong(
                    "config_interval_long"
                )
            // Values below 10,000 ms are raised to it: a configured 3000 yields 10000, while 20000
            // passes through unchanged. A missing key reading as 0 also becomes 10000.
            return if (interval < shortIntervalMillis) shortIntervalMillis else interval        }

    val shortInterval: Long
        get() {
            // Reread from config each time, so an updated remote value takes effect on the next
            // access.
            val interval: Long =
                if (FeatureFlags.useFirebase) FirebaseRemoteConfigHolder.remoteConfig.getLong("config_interval_short") else HuaweiRemoteConfigHolder.huaweiConfig.getValueAsLong(
                    "config_interval_short"
                )
            return if (interval < shortIntervalMillis) shortIntervalMillis else interval
        }

    val mediumInterval: Long
        get() {
            val interval: Long =
                if (FeatureFlags.useFirebase) FirebaseRemoteConfigHolder.remoteConfig.getLong("config_interval_medium") else HuaweiRemoteConfigHolder.huaweiConfig.getValueAsLong(
                    "config_interval_medium"
                )
            // Uses the same floor as the other getters, not mediumIntervalMillis.
            return if (interval < shortIntervalMillis) shortIntervalMillis else interval
        }
}
