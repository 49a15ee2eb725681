package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

/**
 * Every list defaults to null rather than empty, so callers must null-check before iterating. Two
 * keys, "kick returns" and "punt returns", contain spaces and differ from their camelCase property
 * names.
 */
data class BoxScoreGroups(
    @b("bench") val bench: ArrayList<BoxScoreGroup>? = null,
    @b("defense") val defense: ArrayList<BoxScoreGroup>? = null,
    @b("defensemen") val defensemen: ArrayList<BoxScoreGroup>? = null,
    @b("forwards") val forwards: ArrayList<BoxScoreGroup>? = null,
    @b("fumbles") val fumbles: ArrayList<BoxScoreGroup>? = null,
    @b("goalies") val goalies: ArrayList<BoxScoreGroup>? = null,
    @b("hitters") val hitters: ArrayList<BoxScoreGroup>? = null,
    @b("kick returns") val kickReturns: ArrayList<BoxScoreGroup>? = null,
    @b("kicking") val kicking: ArrayList<BoxScoreGroup>? = null,
    @b("passing") val passing: ArrayList<BoxScoreGroup>? = null,
    @b("punt returns") val puntReturns: ArrayList<BoxScoreGroup>? = null,
    @b("punting") val punting: ArrayList<BoxScoreGroup>? = null,
    @b("pitchers") val pitchers: ArrayList<BoxScoreGroup>? = null,
    @b("receiving") val receiving: ArrayList<BoxScoreGroup>? = null,
    @b("rushing") val rushing: ArrayList<BoxScoreGroup>? = null,
    @b("starters") val starters: ArrayList<BoxScoreGroup>? = null

)
