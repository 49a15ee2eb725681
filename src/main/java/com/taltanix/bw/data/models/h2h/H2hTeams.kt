package com.taltanix.bw.data.models.h2h

import com.google.gson.annotations.SerializedName as b

import com.taltanix.bw.data.models.api.main.Match

import java.io.Serializable

/**
 * Fields default to null, zero or an empty list when unset.
 */
data class H2hTeams(
    @b("id")
    var teamId: String? = null,
    @b("name")
    var teamName: String? = null,
    @b("pos")
    var positionOfTeam: Int = 0,
    @b("matches")
    var matches: ArrayList<Match> = arrayListOf()
) : Serializable
