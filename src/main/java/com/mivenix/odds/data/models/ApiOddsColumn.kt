/*
 * Gson model of a table column that carries only an optional header.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsColumn(
    @SerializedName("header")
    val header: String? = null
)
