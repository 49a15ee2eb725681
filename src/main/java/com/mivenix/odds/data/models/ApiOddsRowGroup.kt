/*
 * Models a titled group of odds rows decoded by Gson, with a category, bookmaker, scope and
 * columns at group level.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

/**
 * rowGroupTitle and rows are var, so callers may replace them after decoding.
 */
data class ApiOddsRowGroup(
    @SerializedName("rowGroupTitle")
    var rowGroupTitle: String? = null,

    @SerializedName("category")
    val category: ApiOddsCategory? = null,

    @SerializedName("bookmaker")
    val bookmaker: ApiOddsBookmaker? = null,

    @SerializedName("scope")
    val oddsScope: ApiOddsScope? = null,

    @SerializedName("columns")
    val columns: List<ApiOddsColumn>? = null,

    @SerializedName("rows")
    var rows: List<ApiOddsRow>? = null
)
