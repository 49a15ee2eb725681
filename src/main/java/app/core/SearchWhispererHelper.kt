/*
 * Loads search whisperer items from remote config, either Firebase or Huawei depending on
 * FeatureFlags.useFirebase, and matches user queries against their keywords. Initialising the
 * object fills SearchWhispererConfig.cachedUrls, so that list is in place before any method here
 * runs. The lookup methods then read that shared list. A match is the first item that has a
 * keyword containing the query as a substring.
 */
package app.core

import android.content.Context
import app.features.SearchWhispererConfig
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import com.google.gson.Gson
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.search.SearchWhispererItem
import app.config.FeatureFlags

object SearchWhispererHelper {

    // Keywords of all whisperer items, collected once when the helper is first used
    val keywords: ArrayList<String> = run {
        if (SearchWhispererConfig.cachedUrls == null) {
            // Any failure while reading or parsing the JSON stores null. Later lookups then find
            // no items and fall back to their defaults.
            SearchWhispererConfig.cachedUrls = try {
                val json: String = if (FeatureFlags.useFirebase) {
                    FirebaseRemoteConfigHolder.remoteConfig.getString("config_search_whisperer_items")
                } else {
                    HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_search_whisperer_items")
                }
                Gson().fromJson(json, Array<SearchWhispererItem>::class.java).toList().let {
                    ArrayList(it)
                }
            } catch (_: Exception) {
                null
            }
        }

        val keywordList = ArrayList<String>()
        SearchWhispererConfig.cachedUrls?.forEach { item ->
            item.keywords?.forEach { keyword ->
                keywordList.add(keyword!!)
            }
        }

        keywordList
    }
    
    /**
     * Returns null when the query is null or nothing matches. On a match it returns the value
     * stored under the item's urlKey in SearchWhispererConfig.gson, or an empty string if that
     * value is missing. For example, the query "ball" matches an item with the keyword "football".
     */
    fun getUrlForQuery(query: String?): String? {
        SearchWhispererConfig.cachedUrls?.forEach { item ->
            if (query != null && item.keywords?.any { keyword -> keyword!!.contains(query)
                            } == true) {
                return SearchWhispererConfig.gson?.get(item.urlKey)?.asString ?: ""
            }
        }
        return null
    }
    
    /**
     * The translation keyed by SearchWhispererConfig.logTag wins over item.title. When nothing
     * matches, the format string still gets a null title.
     */
    fun getTitleForQuery(context: Context, query: String?): String {
        var title: String? = null
        
        SearchWhispererConfig.cachedUrls?.forEach { item ->
            if (query != null && item.keywords?.any { keyword -> keyword!!.contains(query)
                            } == true) {
                title = item.titleTranslations?.get(SearchWhispererConfig.logTag)?.asString
                    ?: item.title
                return context.getString(R.string.search_whisperer_title, title)
            }
        }
        
        return context.getString(R.string.search_whisperer_title, title)
    }
    
    fun getHintText(context: Context): String {
        return context.getString(R.string.search_whisperer_hint)
    }
    
    /**
     * Queries shorter than three characters never match, so "ab" gives false. The check uses the
     * keywords snapshot taken at initialisation, not the current cachedUrls.
     */
    fun containsKeyword(query: String?): Boolean {
        if (query == null || query.length < 3) return false
        
        keywords.forEach { keyword ->
            if (keyword.contains(query)) {
                return true
            }
        }
        
        return false
    }
}
