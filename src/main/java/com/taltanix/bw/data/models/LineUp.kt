/*
 * Holds one team's lineup as Gson maps it from JSON: a team position plus player lists for
 * starters, substitutes, injured, suspended, coaches and squad.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON leaves that list empty.
 */
data class LineUp(
    @SerializedName("pos")
    val teamPosition: Int = 0,

    @SerializedName("starting")
    val startingList: ArrayList<LineupPlayer> = ArrayList(),

    @SerializedName("substitutes")
    val substitutesList: ArrayList<LineupPlayer> = ArrayList(),

    @SerializedName("injured")
    val injuredList: ArrayList<LineupPlayer> = ArrayList(),

    @SerializedName("suspended")
    val suspendedList: ArrayList<LineupPlayer> = ArrayList(),

    @SerializedName("coaches")
    val coachesList: ArrayList<LineupPlayer> = ArrayList(),

    @SerializedName("squad")
    val squad: ArrayList<LineupPlayer> = ArrayList()
) : Serializable
