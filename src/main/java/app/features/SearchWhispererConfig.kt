package app.features

import app.config.FeatureFlags
import app.notification.LocaleHelper
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.tracking.ViewFinder

object SearchWhispererConfig {
    /**
     * Read once at object init from Firebase or Huawei remote config according to the flag; any
     * exception leaves it null.
     */
    val gson: com.google.gson.n_2? = try {
        ViewFinder.parseJson(
            if (FeatureFlags.useFirebase) FirebaseRemoteConfigHolder.remoteConfig.getString("config_search_whisperer_urls")
            else HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_search_whisperer_urls")
        ).d()
    } catch (e: Exception) { null }

    var cachedUrls: java.util.ArrayList<Any?>? = null

    /**
     * Fixed at object init; later locale changes are not seen.
     */
    val logTag = LocaleHelper.getLanguageCode()
}
