/*
 * Models an odds scope with its identifier and title from JSON, plus an isSelected flag that
 * defaults to false.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName
import com.mivenix.odds.data.enums.ApiOddsScopeIdentifier

data class ApiOddsScope(
    @SerializedName("identifier")
    val scopeIdentifier: ApiOddsScopeIdentifier? = null,

    @SerializedName("title")
    var title: String? = null,

    var isSelected: Boolean = false
)
