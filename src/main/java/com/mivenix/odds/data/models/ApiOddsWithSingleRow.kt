package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName as b

/**
 * columns and values default to null rather than an empty list, unlike links, so callers must
 * handle null apart from empty.
 */
data class ApiOddsWithSingleRow(
    @b("oddsTitle")
    val oddsTitle: String? = null,

    @b("category")
    val category: ApiOddsCategory? = null,

    @b("market")
    val apiOddsMarket: ApiOddsMarket? = null,

    @b("bookmaker")
    val bookmaker: ApiOddsBookmaker? = null,

    @b("scope")
    val scope: ApiOddsScope? = null,

    @b("columns")
    val columns: List<ApiOddsColumn>? = null,

    @b("values")
    val values: List<ApiOddsValue>? = null
)
