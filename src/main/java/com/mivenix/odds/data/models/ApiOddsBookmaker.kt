/*
 * Gson bookmaker model where the JSON identifier fills name; no field has a default, so Kotlin
 * callers must pass all four.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsBookmaker(
    @SerializedName("identifier")
    val name: String?,

    @SerializedName("title")
    val bookmakerTitle: String?,

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("homepage_url")
    val homepageUrl: String?
)
