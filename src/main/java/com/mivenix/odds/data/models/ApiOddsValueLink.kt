/*
 * Wraps a single nullable url string read from the JSON url key.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsValueLink(
    @SerializedName("url")
    val url: String? = null
)
