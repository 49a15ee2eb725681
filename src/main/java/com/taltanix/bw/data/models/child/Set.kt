package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * All five fields are nullable, so a score, tiebreak or name missing from the data stays null.
 */
data class Set(
    @b(value = "home_set_score")       val homeSetScore: String?,
    @b(value = "away_set_score")       val awaySetScore: String?,
    @b(value = "home_tiebreak_score")  val homeTiebreakScore: String?,
    @b(value = "away_tiebreak_score")  val awayTiebreakScore: String?,
    @b(value = "set_name")             val setName: String?
) : Serializable
