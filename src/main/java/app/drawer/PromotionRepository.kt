/*
 * Parses drawer promotion entries from a JSON array in remote config, reading from Firebase or
 * Huawei depending on a feature flag, and decides which entries get a new badge.
 */
package app.drawer

import app.config.FeatureFlags
import app.notification.AppPreferences
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import com.google.gson.Gson
import com.taltanix.bw.data.models.config.PromotionConfig

internal object PromotionRepository {

    /**
     * Once set, even to the empty fallback, this list is never refreshed. A blank or unparseable
     * config string therefore keeps the list empty for the life of the object.
     */
    private var cachedPromotions: List<PromotionConfig>? = null

    fun loadPromotionConfigs(): List<PromotionConfig> {
        if (cachedPromotions == null) {
            val defaultString = if (FeatureFlags.useFirebase) {
                FirebaseRemoteConfigHolder.remoteConfig.getString(
                    "config_drawer_promotion_links"
                )
            } else {
                HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString(
                    "config_drawer_promotion_links"
                )
            }

            try {
                if (defaultString.isNotEmpty()) {
                    cachedPromotions = Gson()
                        .fromJson(defaultString, Array<PromotionConfig>::class.java).asList()

                }
            } catch (e: Exception) {
                checkNotNull(e)
            }
        }

        if (cachedPromotions == null) {
            cachedPromotions = emptyList()
        }

        return cachedPromotions!!
    }

    suspend fun hasAnyPromotion(): Boolean {
        return loadPromotionConfigs().any {
            shouldShowNewBadge(it)
        }
    }

    suspend fun shouldShowNewBadge(config: PromotionConfig?): Boolean {
        val storedTitle = AppPreferences.readStringSuspend(config?.title)

        // This is read as (no stored title and showNewBadge) or forceShowNewBadge. A forced entry
        // shows even after its title has been stored, and a null config gives false.
        return storedTitle.isNullOrEmpty() &&
                config?.showNewBadge == true ||
                config?.forceShowNewBadge == true
    }
}
