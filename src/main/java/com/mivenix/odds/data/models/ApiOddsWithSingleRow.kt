/*
 * Groups one row of odds as Gson reads it: title, category, market, bookmaker and scope objects,
 * plus column and value lists.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the links list of ApiOddsValue, both lists here default to null rather than empty when
 * their keys are absent.
 */
data class ApiOddsWithSingleRow(
    @SerializedName("oddsTitle")
    val oddsTitle: String? = null,

    @SerializedName("category")
    val category: ApiOddsCategory? = null,

    @SerializedName("market")
    val apiOddsMarket: ApiOddsMarket? = null,

    @SerializedName("bookmaker")
    val bookmaker: ApiOddsBookmaker? = null,

    @SerializedName("scope")
    val scope: ApiOddsScope? = null,

    @SerializedName("columns")
    val columns: List<ApiOddsColumn>? = null,

    @SerializedName("values")
    val values: List<ApiOddsValue>? = null
)
