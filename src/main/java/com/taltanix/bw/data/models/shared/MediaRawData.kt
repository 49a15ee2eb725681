/*
 * Represents one media item read from JSON by Gson. It is Serializable so it can be passed between
 * components. Derived read-only properties turn the nullable raw fields into display values: the
 * first usable media link, a save URL that falls back to an empty string, body text chosen by
 * source and URL, and the author's name and "@" handle.
 */
package com.taltanix.bw.data.models.shared

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.child.Author
import com.taltanix.bw.data.models.child.Medium
import java.io.Serializable

open class MediaRawData : Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("externalId")
    var externalId: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("sport")
    var sport: Int? = null

    @SerializedName("media")
    var media: List<Medium>? = null

    @SerializedName("article")
    var article: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("author")
    var author: Author? = null

    @SerializedName("service")
    var service: String? = null

    val mediaUrl: String
        get() {

            // Scans media in list order and returns the url of the first medium that has a url and
            // whose type is not "embed". For example, [embed with url, image with url] yields the
            // image's url, while a null list, an empty list or no match gives "".
            media?.let {
                if (it.isNotEmpty()) {
                    for (medium in media!!) {
                        if (medium.url != null && medium.type != "embed") {
                            return medium.url!!
                        }
                    }
                }
            }

            return ""
        }

    val saveUrl: String
        get() = url ?: ""

    /**
     * Uses text only when the source-without-URL check holds, and article otherwise, so the result
     * can still be null.
     */
    val content: String?
        get() = when {
            isSourceCrowdyWithoutUrl -> text
            else -> article
        }

    val authorName: String?
        get() = if (author != null && author!!.name != null)
            author?.name
        else
            null

    val authorUserName: String?
        get() = if (author != null && author!!.username != null)
            "@" + author?.username
        else
            null

    /**
     * True only when source equals that exact value and url is null at the same time.
     */
    val isSourceCrowdyWithoutUrl: Boolean
        get() = source == "Crowdy" && url == null

    val isSourceSportal: Boolean
        get() = source == "Sportal"
}
