package com.mivenix.favourites.data.models.exclusions

import com.google.gson.annotations.SerializedName as b

class PageExclusions {
    /**
     * Both sections start as non-null empty objects, but their lists default to null, so callers
     * must handle null as well as empty.
     */
    @b("news")
    var news = News()

    @b("news_detail")
    var newsDetail = NewsDetail()

    class News {
        @b("language")
        var languages: List<String>? = null

        @b("sport")
        var sports: List<String>? = null
    }

    class NewsDetail {
        @b("language")
        var languages: List<String>? = null

        @b("sport")
        var sports: List<String>? = null
    }
}
