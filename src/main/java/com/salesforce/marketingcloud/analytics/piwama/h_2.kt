/*
 * Represents a track_view event with id 8888. The constructor passes url, title, item and search
 * through a(String, String, Boolean) once, and both the getters and c() use those stored results.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import com.salesforce.marketingcloud.internal.m_2
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

internal class h_2(url: String, title: String?, item: String?, search: String?, private val timestamp: Date) : c_2 {
    /**
     * url always goes through a(...) with true. The optional fields use false and are passed only
     * when non-null, so a null argument stays null.
     */
    private val url = a(url, URL, true)
    private val title: String? = if (title != null) a(title, TITLE, false) else null
    private val item: String? = if (item != null) a(item, ITEM, false) else null
    private val search: String? = if (search != null) a(search, SEARCH, false) else null

    @Throws(JSONException::class)
    override fun c() = JSONObject().apply {
        put(API_ENDPOINT, d())
        put(EVENT_TIMESTAMP, m_2.a(e()))
        put(URL, url)
        if (!TextUtils.isEmpty(title)) put(TITLE, title)
        if (!TextUtils.isEmpty(item)) put(ITEM, item)
        if (!TextUtils.isEmpty(search)) put(SEARCH, search)
    }

    override fun b(): Int = ID

    override fun d(): String = ENDPOINT

    override fun e(): Date = timestamp

    fun f(): String? = item

    fun g(): String? = search

    fun h(): String? = title

    fun i(): String = url

    override fun a(): String = EVENT_TYPE

    private companion object {
        private const val API_ENDPOINT = "api_endpoint"
        private const val EVENT_TIMESTAMP = "timestamp"
        private const val EVENT_TYPE = ""
        private const val ID = 8888
        private const val ENDPOINT = "track_view"
        private const val ITEM = "item"
        private const val SEARCH = "search"
        private const val TITLE = "title"
        private const val URL = "url"
    }
}
