/*
 * Decides badge visibility from a stored preference and the config's flags, and lazily parses
 * promotion links from the remote config provider a feature flag selects, caching them in a shared
 * field.
 */
package app.promotion

import app.notification.AppPreferences
import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import com.google.gson.Gson
import com.taltanix.bw.data.models.config.PromotionConfig

object PromotionHelper {
    private var promotionLinks: List<PromotionConfig>? = null

    suspend fun shouldShowNewBadge(config: PromotionConfig?): Boolean {
        val lastViewedId =
            AppPreferences.readStringSuspend(config?.title)

        // The force flag wins; otherwise the badge shows only when nothing is stored under the
        // title and showNewBadge is true.
        return (lastViewedId.isNullOrEmpty() && config?.showNewBadge == true) || config?.forceShowNewBadge == true
    }

    fun getPromotionLinks(): List<PromotionConfig> {
        if (promotionLinks == null) {
            val json = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getString("config_menu_promotion_links")
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_menu_promotion_links");
            }

            try {
                if (json.isNotEmpty()) {
                    val gson = Gson();
                    val configs = gson.fromJson(json, Array<PromotionConfig>::class.java);
                    promotionLinks = configs.toList();
                }
            } catch (e: Exception) {
                checkNotNull(e);
            }
        }

        // The empty fallback is cached too, so missing or unparsable json is never retried on
        // later calls.
        if (promotionLinks == null)
            promotionLinks = listOf<PromotionConfig>();

        return promotionLinks!!;
    }
}
