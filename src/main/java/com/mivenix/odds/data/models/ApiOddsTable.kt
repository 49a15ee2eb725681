/*
 * Gson-mapped odds table holding a title, market, category, bookmaker, scope and row groups; every
 * field defaults to null, so absent JSON keys stay null.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsTable(
    @SerializedName("tableTitle") val tableTitle: String? = null,
    @SerializedName("market") val market: ApiOddsMarket? = null,
    @SerializedName("providerId") val providerId: Int? = null,
    @SerializedName("category") val category: ApiOddsCategory? = null,
    @SerializedName("bookmaker") val bookmaker: ApiOddsBookmaker? = null,
    @SerializedName("scope") val oddsScope: ApiOddsScope? = null,
    @SerializedName("rowGroups") val rowGroups: ArrayList<ApiOddsRowGroup>? = null
) {
    /**
     * Decided by the scope's identifier; false when the scope or its identifier is null.
     */
    val isHighlightingAllowed: Boolean
        get() = this.oddsScope?.scopeIdentifier?.isHighlightingAllowed() ?: false
}
