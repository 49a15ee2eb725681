package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName as b

data class ApiOddsTableGroup(
    @b("tableGroupTitle") val tableGroupTitle: String? = null,
    @b("market") val market: ApiOddsMarket? = null,
    @b("category") val category: ApiOddsCategory? = null,
    @b("bookmaker") val bookmaker: ApiOddsBookmaker? = null,
    @b("scope") val oddsScope: ApiOddsScope? = null,
    @b("tables") val tables: List<ApiOddsTable>? = null
) {
    /**
     * Uses the market, not the scope as a table does; missing market or identifier means false.
     */
    val isHighlightingAllowed: Boolean
        get() = this.market?.marketIdentifier?.isHighlightingAllowed() ?: false
}
