/*
 * Builds the push-token, language, settings and subscription endpoint URLs by joining BASE_URL
 * with a fixed path segment through StringUtils.concat. BASE_URL falls back to an empty string
 * when the build value is null. Because it is a var, a change affects every URL built here
 * afterwards, and RetrofitClient's base URL if made before that client is first built.
 */
package com.mivenix.favourites.api.retrofit.backend.api.sportscore

import text.StringUtils
import com.mivenix.favourites.data.models.core.BuildConfig

object FcmUrl {
    @JvmField
    var BASE_URL: String = BuildConfig.BASE_FCM_URL ?: ""

    @JvmStatic
    fun getStoreTokenUrl(): String {
        return StringUtils.concat(BASE_URL, "token-store")
    }

    @JvmStatic
    fun getUpdateTokenUrl(): String {
        return StringUtils.concat(BASE_URL, "token-update")
    }

    @JvmStatic
    fun getRevalidateTokenUrl(): String {
        return StringUtils.concat(BASE_URL, "token-revalidate")
    }

    @JvmStatic
    fun getLanguageUpdateUrl(): String {
        return StringUtils.concat(BASE_URL, "language-update")
    }

    @JvmStatic
    fun getSettingsUpdateUrl(): String {
        return StringUtils.concat(BASE_URL, "settings-update")
    }

    @JvmStatic
    fun getSubscriptionsUrl(): String {
        return StringUtils.concat(BASE_URL, "notification-subscription")
    }
}
