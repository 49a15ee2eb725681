package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable
import java.util.ArrayList

data class Team(
    @b("id")
    var teamId: String? = null,

    @b("s_id")
    var sportId: Int? = null,

    @b("name")
    var teamName: String? = null,

    @b("s_name")
    var teamNameShort: String? = null,

    @b("cid")
    var categoryId: String? = null,

    @b("cname")
    var categoryName: String? = null,

    @b("gender")
    var gender: Int? = null,

    @b("pos")
    var pos: Int? = null,

    @b("idx")
    var idx: Int? = 0,

    @b("abbr")
    var abbr: String? = null,

    @b(value = "cflag", alternate = ["c_flag"])
    var cFlag: String? = null,

    @b("kn")
    var participantsKind: Int = 0,

    @b(value = "is_national")
    var isNational: Int? = null,

    @b("j_id")
    var jerseyId: String? = null,

    @b("assists")
    var assists: Int = 0,

    @b("fromTo")
    var fromTo: String? = null,

    @b("goals")
    var goals: Int = 0,

    @b("own_goals")
    var ownGoals: Int = 0,

    @b("red")
    var red: Int = 0,

    @b("yellow")
    var yellow: Int = 0,

    @b("2nd_yellow")
    var secondYellow: Int = 0,

    @b("s_number")
    var number: String = "2000",

    @b("runs")
    var runs: String = "0",

    @b("hits")
    var hits: String = "0",

    @b("errors")
    var errors: String = "0",

    @b("losses")
    var losses: String? = null,

    @b("matches")
    private val teamMatches: ArrayList<Match> = ArrayList(),

    @b("on_loan")
    var onLoan: Int? = null,

    @b("wins")
    var wins: String? = null,

    var hasBall: Boolean? = null,

    var isFavourite: Boolean = false,

    var isWin: Boolean = false
) : Serializable {

    // Gender code 1 means male; a missing gender also counts as male.
    fun isMale(): Boolean = gender == null || gender != null && gender == 1
}
