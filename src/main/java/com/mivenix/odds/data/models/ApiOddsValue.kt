package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName as b

/**
 * Every property has a default, so the class can be built with no arguments. The three prices stay
 * nullable strings and are not parsed here; providerId and priceLastChanged fall back to 0.
 */
data class ApiOddsValue(
    @b("valueTitle")
    val title: String? = null,

    @b("marketTitle")
    val marketTitle: String? = null,

    @b("outcome")
    val outcome: ApiOddsOutcome? = null,

    @b("outcomeTitle")
    val outcomeTitle: String? = null,

    @b("valueId")
    val valueId: String? = null,

    @b("providerId")
    val providerId: Int = 0,
    @b("links")
    val links: List<ApiOddsValueLink> = emptyList(),

    @b("priceDec")
    val priceDecimal: String? = null,

    @b("priceFract")
    val priceFractional: String? = null,

    @b("priceAm")
    val priceAmerican: String? = null,

    @b("direction")
    val direction: Short? = null,

    @b("priceLastChanged")
    val priceLastChanged: Long = 0,

    @b("offered")
    val offered: Boolean = false,

    @b("placeholder")
    val placeholder: Boolean = false,

    @b("priceBet")
    val betReturn: ApiOddsBetReturn? = null
)
