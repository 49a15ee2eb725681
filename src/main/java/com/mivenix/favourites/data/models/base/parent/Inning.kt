/*
 * Holds one innings as Gson fills it from the JSON keys given in @SerializedName. Every field is
 * nullable and defaults to null, so a missing key stays null rather than failing. Runs, wickets,
 * overs and run rate are kept as strings, so callers must parse them before doing arithmetic.
 */
package com.mivenix.favourites.data.models.base.parent

import com.google.gson.annotations.SerializedName

import com.mivenix.favourites.data.models.base.child.BallByBall
import com.mivenix.favourites.data.models.base.child.Batsman
import com.mivenix.favourites.data.models.base.child.Bowler
import com.mivenix.favourites.data.models.base.child.InningExtras
import com.mivenix.favourites.data.models.base.child.Partnership
import com.mivenix.favourites.data.models.base.child.Wicket

import java.io.Serializable
import java.util.ArrayList

data class Inning(
    @SerializedName("active")
    val active: Int? = null,
    @SerializedName("batsmen")
    val batsmen: ArrayList<Batsman>? = null,
    @SerializedName("bowlers")
    val bowlers: ArrayList<Bowler>? = null,
    @SerializedName("ball_by_ball")
    val ballByBalls: ArrayList<BallByBall>? = null,
    @SerializedName("extras")
    val extras: InningExtras? = null,
    @SerializedName("batting_team_id")
    val battingTeamId: String? = null,
    @SerializedName("overs")
    val overs: String? = null,
    @SerializedName("partnerships")
    val partnerships: ArrayList<Partnership>? = null,
    @SerializedName("run_rate")
    val runRate: String? = null,
    @SerializedName("runs")
    val runs: String? = null,
    @SerializedName("wickets")
    val wickets: String? = null,
    @SerializedName("wicket_details")
    val wicketDetails: ArrayList<Wicket>? = null
) : Serializable {
    /**
     * True only when ballByBalls is non-null and holds at least one entry; a null list and an
     * empty list both give false.
     */
    fun hasCommentary(): Boolean {
        return !(ballByBalls == null || ballByBalls.isEmpty())
    }

    // The API marks the live inning with active == 1
    fun isActive(): Boolean = active == 1
}
