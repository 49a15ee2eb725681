/*
 * Carries one team's league-table row, with Gson mapping snake_case JSON keys onto camelCase
 * properties through @SerializedName. Every figure, including points, ranking and percentage, is
 * kept as a nullable String, so callers must parse the numbers themselves and treat an absent key
 * as null.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LeagueTable(
    @SerializedName("draws") val draws: String? = null,
    @SerializedName("loss") val loss: String? = null,
    @SerializedName("goal_for") val goalFor: String? = null,
    @SerializedName("goal_against") val goalAgainst: String? = null,
    @SerializedName("goal_difference") val goalDifference: String? = null,
    @SerializedName("ranking") val ranking: String? = null,
    @SerializedName("team_id") val teamId: String? = null,
    @SerializedName("team_name") val teamName: String? = null,
    @SerializedName("played") val played: String? = null,
    @SerializedName("percentage") val percentage: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("wins") val wins: String? = null
) : Serializable {
    override fun toString(): String {
        // Lists all twelve fields in declaration order and prints null for any key the JSON did
        // not supply.
        return "LeagueTable(draws=" + draws + ", loss=" + loss + ", goalFor=" + goalFor + ", goalAgainst=" + goalAgainst + ", goalDifference=" + goalDifference + ", ranking=" + ranking + ", teamId=" + teamId + ", teamName=" + teamName + ", played=" + played + ", percentage=" + percentage + ", points=" + points + ", wins=" + wins + ")"
    }
}
