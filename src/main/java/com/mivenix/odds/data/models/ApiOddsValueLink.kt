package com.mivenix.odds.data.models

import X6.b

/**
 * url defaults to null, so a link may carry no address.
 */
data class ApiOddsValueLink(
    @b("url")
    val url: String? = null
)
