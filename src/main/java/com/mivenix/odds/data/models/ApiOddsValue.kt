/*
 * Carries one odds value as Gson reads it from JSON, each property filled from the key named in
 * its SerializedName annotation, with the price held three ways as unparsed strings beside nested
 * outcome, link and bet-return objects.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the payload leaves null, zero, false or an
 * empty list in its place.
 */
data class ApiOddsValue(
    @SerializedName("valueTitle")
    val title: String? = null,

    @SerializedName("marketTitle")
    val marketTitle: String? = null,

    @SerializedName("outcome")
    val outcome: ApiOddsOutcome? = null,

    @SerializedName("outcomeTitle")
    val outcomeTitle: String? = null,

    @SerializedName("valueId")
    val valueId: String? = null,

    @SerializedName("providerId")
    val providerId: Int = 0,
    @SerializedName("links")
    val links: List<ApiOddsValueLink> = emptyList(),

    @SerializedName("priceDec")
    val priceDecimal: String? = null,

    @SerializedName("priceFract")
    val priceFractional: String? = null,

    @SerializedName("priceAm")
    val priceAmerican: String? = null,

    @SerializedName("direction")
    val direction: Short? = null,

    @SerializedName("priceLastChanged")
    val priceLastChanged: Long = 0,

    @SerializedName("offered")
    val offered: Boolean = false,

    @SerializedName("placeholder")
    val placeholder: Boolean = false,

    @SerializedName("priceBet")
    val betReturn: ApiOddsBetReturn? = null
)
