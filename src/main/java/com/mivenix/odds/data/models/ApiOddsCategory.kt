/*
 * Gson model of an odds category: an identifier and a title, both optional.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName

data class ApiOddsCategory(
    @SerializedName("identifier")
    val identifier: String? = null,

    @SerializedName("title")
    val title: String? = null
)
