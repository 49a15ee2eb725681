/*
 * Holds one set's home and away scores, tiebreak scores and set name as nullable strings, mapped
 * by Gson from snake_case JSON keys and Serializable so it can be passed whole.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Set(
    @SerializedName(value = "home_set_score")       val homeSetScore: String?,
    @SerializedName(value = "away_set_score")       val awaySetScore: String?,
    @SerializedName(value = "home_tiebreak_score")  val homeTiebreakScore: String?,
    @SerializedName(value = "away_tiebreak_score")  val awayTiebreakScore: String?,
    @SerializedName(value = "set_name")             val setName: String?
) : Serializable
