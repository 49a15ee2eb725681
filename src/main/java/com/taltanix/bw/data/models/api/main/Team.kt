/*
 * Describes one team or participant record as Gson reads it from API JSON, pairing each short JSON
 * key with a readable property name and carrying identity, category, discipline and score fields.
 * It implements Serializable, and every field has a default, so absent keys keep their defaults.
 */
package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so fields
 * missing from the JSON keep their defaults. For example, a payload without "runs" leaves runs as
 * "0", and cFlag is filled from either "cflag" or "c_flag". Baseball-style totals (runs, hits,
 * errors) are strings, not numbers.
 */
data class Team(
    @SerializedName("id")
    var teamId: String? = null,

    @SerializedName("s_id")
    var sportId: Int? = null,

    @SerializedName("name")
    var teamName: String? = null,

    @SerializedName("s_name")
    var teamNameShort: String? = null,

    @SerializedName("cid")
    var categoryId: String? = null,

    @SerializedName("cname")
    var categoryName: String? = null,

    @SerializedName("gender")
    var gender: Int? = null,

    @SerializedName("pos")
    var pos: Int? = null,

    @SerializedName("idx")
    var idx: Int? = 0,

    @SerializedName("abbr")
    var abbr: String? = null,

    @SerializedName(value = "cflag", alternate = ["c_flag"])
    var cFlag: String? = null,

    @SerializedName("kn")
    var participantsKind: Int = 0,

    @SerializedName(value = "is_national")
    var isNational: Int? = null,

    @SerializedName("j_id")
    var jerseyId: String? = null,

    @SerializedName("assists")
    var assists: Int = 0,

    @SerializedName("fromTo")
    var fromTo: String? = null,

    @SerializedName("goals")
    var goals: Int = 0,

    @SerializedName("own_goals")
    var ownGoals: Int = 0,

    @SerializedName("red")
    var red: Int = 0,

    @SerializedName("yellow")
    var yellow: Int = 0,

    @SerializedName("2nd_yellow")
    var secondYellow: Int = 0,

    @SerializedName("s_number")
    var number: String = "2000",

    @SerializedName("runs")
    var runs: String = "0",

    @SerializedName("hits")
    var hits: String = "0",

    @SerializedName("errors")
    var errors: String = "0",

    @SerializedName("losses")
    var losses: String? = null,

    @SerializedName("matches")
    private val teamMatches: ArrayList<Match> = ArrayList(),

    @SerializedName("on_loan")
    var onLoan: Int? = null,

    @SerializedName("wins")
    var wins: String? = null,

    var hasBall: Boolean? = null,

    var isFavourite: Boolean = false,

    var isWin: Boolean = false
) : Serializable {

    // Gender code 1 means male; a missing gender also counts as male.
    fun isMale(): Boolean = gender == null || gender != null && gender == 1
}
