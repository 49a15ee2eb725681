package app.config

import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder

/**
 * Flags fixed by the build. This is the Google Play build: remote config, messaging and analytics
 * go through Firebase; the Huawei build reads AGConnect instead.
 */
object FeatureFlags {

    /** True where Firebase serves remote config (Google Play build), false for AGConnect. */
    @JvmField
    val useFirebase: Boolean = true

    /**
     * True only in the restricted build, which shows no odds and no ads whatever remote config
     * says; this is the full build.
     */
    @JvmField
    val oddsRestricted: Boolean = false

    /** Whether this build may show odds at all: not in the restricted build. */
    @JvmStatic
    fun isOddsAllowed(): Boolean = !oddsRestricted

    /** MatchesAdapter's name for [oddsRestricted]: its list switch is `oddsRestricted && !isOddsAllowed()`. */
    @JvmField
    val oddsEnabled: Boolean = oddsRestricted

    /** MatchesAdapter's name for [isOddsAllowed]. */
    @JvmStatic
    fun isBettingDisabled(): Boolean = isOddsAllowed()

    /** Remote config "config_country_spain": the Spanish regulator footer shows under the lists. */
    @JvmStatic
    fun isSpain(): Boolean =
        if (useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig.getBoolean("config_country_spain")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("config_country_spain")
        }

    /**
     * True while the scores screen opened last is the Apuestas (Spanish betting) one: set by
     * ScoresParentApuestasFragment and cleared by ScoresParentDefaultFragment when created.
     */
    @JvmField
    var apuestasMode: Boolean = false
}
