/*
 * Carries per-match counters such as fouls, shots, cards, corners and saves, read from JSON by
 * Gson and marked Java Serializable.
 */
package com.taltanix.bw.root.data.models.stats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to 0, so Kotlin generates a no-argument constructor. Gson uses it, and
 * a key missing from the JSON leaves its counter at 0 rather than null. The fields are var, so
 * counts can be changed after parsing.
 */
data class MatchStats(

    @SerializedName("fouls")
    var fouls: Int = 0,

    @SerializedName("throw_in")
    var throwIn: Int = 0,

    @SerializedName("offsides")
    var offSides: Int = 0,

    @SerializedName("possession")
    var possession: Int = 0,

    @SerializedName("crosses")
    var crosses: Int = 0,

    @SerializedName("corners")
    var corners: Int = 0,

    @SerializedName("yellow")
    var  yellow: Int = 0,

    @SerializedName("red")
    var red: Int = 0,

    @SerializedName("shots_on")
    var shotsOn: Int = 0,

    @SerializedName("shots_off")
    var shotsOff: Int = 0,

    @SerializedName("shots_wood")
    var shotsWood: Int = 0,

    @SerializedName("shots_blocked")
    var shotsBlocked: Int = 0,

    @SerializedName("counter_attacks")
    var counterAttacks: Int = 0,

    @SerializedName("goal_kicks")
    var goalKicks: Int = 0,

    @SerializedName("goalkeeper_saves")
    var goalkeeperSaves: Int = 0,

    @SerializedName("free_kicks")
    var freeKicks: Int = 0,

    @SerializedName("treatments")
    var treatments
            : Int = 0

) : Serializable
