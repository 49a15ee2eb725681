package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class Player (
    @b("age")
    val age: String? = null,
    @b("cflag")
    val countryFlag: String? = null,
    @b("cid")
    var categoryId: String? = null,
    @b("cname")
    var categoryName: String? = null,
    @b("date_of_birth")
    val dateOfBirth: String? = null,
    @b("height")
    val height: String? = null,
    @b("id")
    var playerId: String? = null,
    @b("name")
    var playerName: String? = null,
    @b("pos")
    val position: Int? = null,
    @b("s_id")
    var sportId: Int? = null,
    @b("weight")
    val weight: String? = null,
    @b("team_id")
    var teamId: String? = null,
    var teamName: String? = null,

    var jerseyNumber: String? = null

) : Serializable
