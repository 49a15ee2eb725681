package http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * OkHttp's HttpUrl.Builder parse step (internal to OkHttp) as SubscriptionDao.baseUrl uses it:
 * parses a URL, resolved against base when one is given.
 */
class UrlBuilder {
    private var url: HttpUrl? = null

    fun parse(base: HttpUrl?, input: String?): UrlBuilder {
        url = if (base != null) base.resolve(input!!) else input!!.toHttpUrl()
        return this
    }

    fun build(): HttpUrl = url!!
}
