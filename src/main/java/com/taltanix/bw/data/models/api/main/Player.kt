/*
 * Holds one player's record as Gson reads it from JSON, with every field nullable and defaulted to
 * null so that absent keys stay null.
 */
package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Player (
    @SerializedName("age")
    val age: String? = null,
    @SerializedName("cflag")
    val countryFlag: String? = null,
    @SerializedName("cid")
    var categoryId: String? = null,
    @SerializedName("cname")
    var categoryName: String? = null,
    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("id")
    var playerId: String? = null,
    @SerializedName("name")
    var playerName: String? = null,
    @SerializedName("pos")
    val position: Int? = null,
    @SerializedName("s_id")
    var sportId: Int? = null,
    @SerializedName("weight")
    val weight: String? = null,
    @SerializedName("team_id")
    var teamId: String? = null,
    var teamName: String? = null,

    var jerseyNumber: String? = null

) : Serializable
