/*
 * Reads typed remote config values; each getter picks the Firebase or the Huawei holder by
 * FeatureFlags.useFirebase and reads the same key from it. getDefaults feeds both holders their
 * fallback values, so every key has a value before any fetch. fetchAndActivate starts a fetch on
 * the chosen backend and hands the result to RemoteConfigFetchListener, which reports the minimum
 * version code. The ad flags join three checks in order: days since install against the postpone
 * value, the restricted build, then the remote boolean.
 */
package app.remoteconfig2

import app.core.RefreshIntervals
import app.install.InstallDateTracker
import app.logging.Logger
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.config.FeatureFlags
import app.util.ClassNameResolver
import com.mivenix.odds.data.enums.OddsRemoteConfig
import java.util.concurrent.TimeUnit
import java.util.HashMap
import java.util.TimeZone
import app.data.DateUtils

object RemoteConfigs {
    const val DEFAULT_MODE = 0
    /**
     * With DEFAULT_MODE 0 the first product is 900 * 0 * 1 = 0, so the value is 0 + 3600 = 3600
     * seconds, used as the Firebase minimum fetch interval.
     */
    val CACHE_EXPIRY_SECONDS = TimeUnit.MINUTES.toSeconds(15) *
        DEFAULT_MODE *
        (1 + DEFAULT_MODE) + TimeUnit.MINUTES.toSeconds(60L)

    /**
     * The ad checks compare this with InstallDateTracker.daysSinceInstall, so it acts as a number
     * of days; 0 by default.
     */
    fun getAdsPostponeTime(): Long =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getLong("config_ads_postpone")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsLong("config_ads_postpone")
        }

    /**
     * Reads the betting_tools key, whose default is 0.
     */
    fun getLanteTixTime(): Long =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getLong("betting_tools")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsLong("betting_tools")
        }

    /**
     * Builds a new map on each call. Value types matter: numbers are Long so getLong and
     * getValueAsLong read them, and keys read with the string getters hold strings.
     */
    fun getDefaults(): HashMap<String, Any> {
        val configMap = hashMapOf<String, Any>()
        configMap["betting_tools"] = 0L
        configMap["config_enable_ads"] = false
        configMap["config_enable_apuestas_ads"] = false
        configMap["config_ads_delay"] = 0L
        configMap["config_ads_postpone"] = 0L
        configMap["config_min_version_code"] = 0L
        configMap["config_ad_url"] = "https://static.adhost.example/banners/scores_banner.html"
        // This assignment replaces the one above, so the default held for config_ad_url is the one
        // on this line.
        configMap["config_ad_url"] = ""
        // Stored as the id of DISABLED, so without a remote value getOddsRemoteConfig maps the
        // default back through fromId.
        configMap["config_enable_odds"] = OddsRemoteConfig.DISABLED.id
        configMap["config_enable_bet_slip"] = false
        configMap["config_betway_app_link"] = ""
        configMap["config_country_brazil"] = false
        configMap["config_country_canada"] = false
        configMap["config_country_germany"] = false
        configMap["config_country_india"] = false
        configMap["config_country_mexico"] = false
        configMap["config_country_spain"] = false
        configMap["config_country_united_states"] = false
        configMap["config_menu_promotion_links"] = ""
        configMap["config_drawer_promotion_links"] = ""
        // A string, not a number, because getOddsProviderIds reads it with the string getters.
        configMap["config_odds_provider_ids"] = "11"
        // Comma separated sport names held in one string.
        configMap["config_sports"] = "SOCCER,ICE_HOCKEY,CRICKET,TENNIS,RUGBY_UNION,BASKETBALL,BASEBALL"
        // Each interval key defaults one step longer than its name: short to the medium interval,
        // medium to the long one, long to the idle one.
        configMap["config_interval_short"] =
            RefreshIntervals.mediumIntervalMillis
        configMap["config_interval_medium"] =
            RefreshIntervals.longIntervalMillis
        configMap["config_interval_long"] =
            RefreshIntervals.idleIntervalMillis
        configMap["config_search_whisperer_items"] = ""
        configMap["config_search_whisperer_urls"] = ""
        configMap["config_quiz_url"] = ""
        configMap["drawer_aviator_url"] = ""
        configMap["drawer_betway_select_url"] = ""
        // One of the few URL keys with a non-empty default, so getFeedbackUrl returns a form
        // address even before a fetch.
        configMap["feedback_url"] =
            "https://docs.google.com/forms/d/e/1FAIpQLSfoNbxdaSHYg7zwL1IOnZUNplmguHudnh3pS4TzRX1HKFTbjQ/viewform?usp=sf_link"
        configMap["featured_matches_config"] = ""
        configMap["menu_bottom_custom_item"] = ""
        configMap["menu_bottom_quizzes_url"] = ""
        configMap["news_betway_fans_url"] = ""
        // The only boolean key here whose default is true.
        configMap["news_show_fans_first"] = true
        configMap["onboarding_config"] = ""
        configMap["predictor_config"] = ""
        configMap["tv_channels"] = false
        configMap["user_comments"] = ""
        configMap["user_config"] = ""
        configMap["is_contest_india_enabled"] = false
        configMap["is_sales_force_enabled"] = false
        return configMap
    }

    /**
     * The lowest version code still allowed to run; SplashActivity opens the forced update below
     * it.
     */
    fun getMinVersionCode(): Long =
        if (FeatureFlags.useFirebase) {
            // With the default 0, no version code is below the minimum until a fetched value
            // raises it.
            FirebaseRemoteConfigHolder.remoteConfig
                .getLong("config_min_version_code")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsLong("config_min_version_code")
        }

    fun getMenuBottomQuizzesUrl(): String =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getString("menu_bottom_quizzes_url")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsString("menu_bottom_quizzes_url")
        }

    /** The feedback form the drawer's feedback row and the survey's continue open. */
    fun getFeedbackUrl(): String =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getString("feedback_url")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsString("feedback_url")
        }

    fun getNewsBetwayFansUrl(): String =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getString("news_betway_fans_url")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsString("news_betway_fans_url")
        }

    fun getOddsProviderIds(): String =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getString("config_odds_provider_ids")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsString("config_odds_provider_ids")
        }

    /**
     * A restricted build always gets DISABLED, whatever the remote value. Otherwise the result of
     * fromId is returned as is (DISABLED for an unknown id).
     */
    fun getOddsRemoteConfig(): OddsRemoteConfig =
        if (FeatureFlags.useFirebase) {
            // The restricted check comes first, so the remote key is not read at all in that case.
            if (ClassNameResolver.isRestricted()) {
                OddsRemoteConfig.DISABLED
            } else {
                OddsRemoteConfig
                    .fromId(
                        FirebaseRemoteConfigHolder.remoteConfig
                            .getLong("config_enable_odds"),
                    )
            }
        } else {
            if (ClassNameResolver.isRestricted()) {
                OddsRemoteConfig.DISABLED
            } else {
                OddsRemoteConfig
                    .fromId(
                        HuaweiRemoteConfigHolder.huaweiConfig
                            .getValueAsLong("config_enable_odds"),
                    )
            }
        }

    fun getUserConfig(): String =
        if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig
                .getString("user_config")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig
                .getValueAsString("user_config")
        }

    /**
     * Example: postpone 3 with 2 days since install returns false without reading anything else;
     * at 3 days the check passes and the restricted build and config_enable_ads decide. With the
     * default postpone of 0 the day check passes for any count of 0 or more.
     */
    fun isAdsEnabled(): Boolean {
        val postponedAds = getAdsPostponeTime()
        val currentDays = InstallDateTracker.daysSinceInstall()

        if (currentDays < postponedAds) {
            return false
        }

        // Both branches repeat the restricted check, so a restricted build returns false whichever
        // backend is used.
        return if (FeatureFlags.useFirebase) {
            if (ClassNameResolver.isRestricted()) {
                false
            } else {
                FirebaseRemoteConfigHolder.remoteConfig
                    .getBoolean("config_enable_ads")
            }
        } else {
            if (ClassNameResolver.isRestricted()) {
                false
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig
                    .getValueAsBoolean("config_enable_ads")
            }
        }
    }

    /**
     * Same day and restricted gates as isAdsEnabled; only the remote key differs.
     */
    fun isApuestasAdsEnabled(): Boolean {
        val postponedAds = getAdsPostponeTime()
        val currentDays = InstallDateTracker.daysSinceInstall()

        if (currentDays < postponedAds) {
            return false
        }

        return if (FeatureFlags.useFirebase) {
            if (ClassNameResolver.isRestricted()) {
                false
            } else {
                FirebaseRemoteConfigHolder.remoteConfig
                    .getBoolean("config_enable_apuestas_ads")
            }
        } else {
            if (ClassNameResolver.isRestricted()) {
                false
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig
                    .getValueAsBoolean("config_enable_apuestas_ads")
            }
        }
    }

    /**
     * Firebase uses one completion listener. Huawei registers separate instances for success and
     * failure, and only one of them fires. Either way, onFetched runs once per fetch.
     */
    fun fetchAndActivate(onFetched: (Long) -> Unit) {
        if (FeatureFlags.useFirebase) {
            val firebaseConfig = FirebaseRemoteConfigHolder.remoteConfig

            Logger.log("#GoogleRemoteConfigWrapper#", "fetchAndActivate", "Started")

            // onComplete runs for both success and failure, so this one listener covers every
            // outcome.
            firebaseConfig
                .fetchAndActivate()
                .addOnCompleteListener(RemoteConfigFetchListener(onFetched))
        } else {
            val huaweiConfig = HuaweiRemoteConfigHolder.huaweiConfig

            Logger.log("#HuaweiRemoteConfigWrapper#", "fetchAndActivate", "Started")

            // The fetched values reach the config only in the listener's onSuccess, which applies
            // them.
            huaweiConfig
                .fetch()
                .addOnSuccessListener(RemoteConfigFetchListener(onFetched))
                .addOnFailureListener(RemoteConfigFetchListener(onFetched))
        }
    }

    /**
     * The phone's country code as DateUtils reads it (SIM, else network; "N/A" when neither gives
     * one); the live list sends it with its request.
     */
    fun getCountry(): String = DateUtils.getCountryCode2()

    /** The device's time zone id, e.g. "Europe/Madrid"; the upcoming list sends it with its request. */
    fun getTimeZone(): String = TimeZone.getDefault().id
}
