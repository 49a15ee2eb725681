package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every list defaults to an empty ArrayList, so a LineUp built without a list holds an empty list
 * rather than null.
 */
data class LineUp(
    @b("pos")
    val teamPosition: Int = 0,

    @b("starting")
    val startingList: ArrayList<LineupPlayer> = ArrayList(),

    @b("substitutes")
    val substitutesList: ArrayList<LineupPlayer> = ArrayList(),

    @b("injured")
    val injuredList: ArrayList<LineupPlayer> = ArrayList(),

    @b("suspended")
    val suspendedList: ArrayList<LineupPlayer> = ArrayList(),

    @b("coaches")
    val coachesList: ArrayList<LineupPlayer> = ArrayList(),

    @b("squad")
    val squad: ArrayList<LineupPlayer> = ArrayList()
) : Serializable
