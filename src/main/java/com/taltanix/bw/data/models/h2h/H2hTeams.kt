/*
 * Gson-mapped entry for one team, with its id, name, table position and list of matches; any field
 * missing from the JSON keeps the default below.
 */
package com.taltanix.bw.data.models.h2h

import com.google.gson.annotations.SerializedName

import com.taltanix.bw.data.models.api.main.Match

import java.io.Serializable

data class H2hTeams(
    @SerializedName("id")
    var teamId: String? = null,
    @SerializedName("name")
    var teamName: String? = null,
    @SerializedName("pos")
    var positionOfTeam: Int = 0,
    @SerializedName("matches")
    var matches: ArrayList<Match> = arrayListOf()
) : Serializable
