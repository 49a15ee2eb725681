/*
 * Gson model pairing a bet price and a win price, both kept as unparsed strings, with their
 * currency symbol.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsBetReturn(
    @SerializedName("priceBet")
    val betPrice: String? = null,

    @SerializedName("priceWin")
    val winPrice: String? = null,

    @SerializedName("currencySymbol")
    val currencySymbol: String? = null
)
