/*
 * Gson-mapped group of odds tables with market, category, bookmaker and scope fields; each
 * defaults to null when its JSON key is absent.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsTableGroup(
    @SerializedName("tableGroupTitle") val tableGroupTitle: String? = null,
    @SerializedName("market") val market: ApiOddsMarket? = null,
    @SerializedName("category") val category: ApiOddsCategory? = null,
    @SerializedName("bookmaker") val bookmaker: ApiOddsBookmaker? = null,
    @SerializedName("scope") val oddsScope: ApiOddsScope? = null,
    @SerializedName("tables") val tables: List<ApiOddsTable>? = null
) {
    /**
     * Unlike a table, this asks the market identifier rather than the scope; false if either is
     * null.
     */
    val isHighlightingAllowed: Boolean
        get() = this.market?.marketIdentifier?.isHighlightingAllowed() ?: false
}
