package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName as b

data class ApiOddsTable(
    @b("tableTitle") val tableTitle: String? = null,
    @b("market") val market: ApiOddsMarket? = null,
    @b("providerId") val providerId: Int? = null,
    @b("category") val category: ApiOddsCategory? = null,
    @b("bookmaker") val bookmaker: ApiOddsBookmaker? = null,
    @b("scope") val oddsScope: ApiOddsScope? = null,
    @b("rowGroups") val rowGroups: ArrayList<ApiOddsRowGroup>? = null
) {
    /**
     * Uses the scope, not the market as the group does; missing scope or identifier means false.
     */
    val isHighlightingAllowed: Boolean
        get() = this.oddsScope?.scopeIdentifier?.isHighlightingAllowed() ?: false
}
