/*
 * Gson model of one odds entry, tying together a category, market, bookmaker, scope and table
 * groups; the JSON keys scope and tablesGroups fill renamed properties.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOdds(
    @SerializedName("oddsTitle")
    val oddsTitle: String? = null,

    @SerializedName("category")
    val category: ApiOddsCategory? = null,

    @SerializedName("market")
    val market: ApiOddsMarket? = null,

    @SerializedName("bookmaker")
    val bookmaker: ApiOddsBookmaker? = null,

    @SerializedName("scope")
    val oddsScope: ApiOddsScope? = null,

    @SerializedName("tablesGroups")
    val oddsTableGroups: List<ApiOddsTableGroup>? = null
)
