/*
 * Gson model wrapping a single outcome identifier, parsed from JSON into an enum.
 */
package com.mivenix.odds.data.models

import com.google.gson.annotations.SerializedName
import com.mivenix.odds.data.enums.ApiOddsOutcomeEnum

data class ApiOddsOutcome(
    @SerializedName("identifier")
    val identifier: ApiOddsOutcomeEnum? = null
)
