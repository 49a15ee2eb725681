/*
 * Models one odds row decoded by Gson: the annotated fields are read-only, while reversed,
 * overallStatusOfMatch and score are mutable and carry no explicit serialized name.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName
import com.mivenix.odds.data.enums.ApiOddsOutcomeEnum
import com.mivenix.odds.data.enums.ApiOddsRowType

data class ApiOddsRow(
    @SerializedName("rowTitle")
    val rowTitle: String? = null,

    @SerializedName("rowType")
    val rowType: ApiOddsRowType? = null,

    @SerializedName("category")
    val category: ApiOddsCategory? = null,

    @SerializedName("bookmaker")
    val bookmaker: ApiOddsBookmaker? = null,

    @SerializedName("scope")
    val oddsScope: ApiOddsScope? = null,

    @SerializedName("values")
    val values: ArrayList<ApiOddsValue>? = null,

    @SerializedName("columns")
    val columns: ArrayList<ApiOddsColumn>? = null,

    var reversed: Boolean = false,

    var overallStatusOfMatch: Int? = null,

    var score: List<Int>? = null
) {
    /**
     * Computed on every read: the first value whose outcome identifier is HOME, or null if values
     * is null or holds no such entry.
     */
    val homeValue: ApiOddsValue?
        get() = values?.firstOrNull { value ->
            value.outcome?.identifier == ApiOddsOutcomeEnum.HOME
        }

    /**
     * Same lookup for AWAY; if several values match, the first one wins.
     */
    val awayValue: ApiOddsValue?
        get() = values?.firstOrNull { value ->
            value.outcome?.identifier == ApiOddsOutcomeEnum.AWAY
        }
}
