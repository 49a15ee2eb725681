/*
 * Holds a JSON object parsed once, when the object is first used, from the
 * config_search_whisperer_urls remote config string. That string is read through Firebase or
 * Huawei, depending on FeatureFlags.useFirebase.
 */
package app.features

import app.config.FeatureFlags
import app.notification.LocaleHelper
import com.taltanix.bw.root.data.models.search.SearchWhispererItem
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder

object SearchWhispererConfig {
    /**
     * Any parse failure, including a value that is valid JSON but not an object, leaves this null.
     */
    val gson: com.google.gson.JsonObject? = try {
        com.google.gson.JsonParser.parseString(
            if (FeatureFlags.useFirebase) FirebaseRemoteConfigHolder.remoteConfig.getString("config_search_whisperer_urls")
            else HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_search_whisperer_urls")
        ).asJsonObject
    } catch (e: Exception) { null }

    var cachedUrls: java.util.ArrayList<SearchWhispererItem>? = null

    val logTag = LocaleHelper.languageCode
}
