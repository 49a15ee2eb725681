package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName as b

/**
 * url defaults to null, so a link may carry no address.
 */
data class ApiOddsValueLink(
    @b("url")
    val url: String? = null
)
