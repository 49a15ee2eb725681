/*
 * Gson fills one search suggestion from the JSON keys named by @SerializedName. Title translations
 * stay a raw JsonObject, so any set of translation keys is accepted.
 */
package com.taltanix.bw.root.data.models.search

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SearchWhispererItem {
    @SerializedName("keywords")
    var keywords: List<String?>? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("title_translations")
    var titleTranslations: JsonObject? = null
        private set

    @SerializedName("url_key")
    var urlKey: String? = null
        private set
}
