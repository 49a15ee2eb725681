/*
 * Gson model of per-page exclusion lists: the news and news_detail sections each hold language and
 * sport string lists.
 */
package com.mivenix.favourites.data.models.exclusions

import com.google.gson.annotations.SerializedName

class PageExclusions {
    @SerializedName("news")
    var news = News()

    @SerializedName("news_detail")
    var newsDetail = NewsDetail()

    /**
     * News and NewsDetail have the same shape. A list stays null when its key is absent, while
     * each section defaults to an empty instance.
     */
    class News {
        @SerializedName("language")
        var languages: List<String>? = null

        @SerializedName("sport")
        var sports: List<String>? = null
    }

    class NewsDetail {
        @SerializedName("language")
        var languages: List<String>? = null

        @SerializedName("sport")
        var sports: List<String>? = null
    }
}
