/*
 * Gson market model with an enum identifier; the mutable isSelected has no annotation, so Gson
 * reads it under its own field name.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName
import com.mivenix.odds.data.enums.ApiOddsMarketIdentifier

data class ApiOddsMarket(
    @SerializedName("identifier")
    val marketIdentifier: ApiOddsMarketIdentifier? = null,

    @SerializedName("title")
    var title: String? = null,

    var isSelected: Boolean = false
)
