/*
 * Gson-mapped, serializable base for a match record, generic over the team type it holds. Country,
 * sport, stage and status fields come straight from the JSON keys in the annotations. The home and
 * away accessors read the teams list by position, so the list's size decides which of them return
 * a value. The two integer status codes are turned into enums only when they are read.
 */
package com.mivenix.favourites.data.models.core

import com.google.gson.annotations.SerializedName
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.favourites.data.enums.match.MatchStatus
import java.io.Serializable

abstract class CoreMatch<T : CoreTeam> : Serializable {

    @SerializedName("c_id")
    var countryId: String? = null

    @SerializedName("c_name")
    var countryName: String? = null

    @SerializedName("id")
    var matchId: String? = null

    /**
     * Holds the raw o_status code, 0 until it is set. getMatchOverallStatus converts it on each
     * call.
     */
    @JvmField
    @SerializedName("o_status")
    var overallStatus: Int = 0

    @SerializedName("s_code")
    var sportCode: String? = null
    /**
     * the sport to which the match belongs
     */
    @SerializedName("s_id")
    var sportId: Int? = null

    @SerializedName("st_id")
    var stageId: String? = null

    @SerializedName("st_name")
    var stageName: String? = null

    @JvmField
    @SerializedName("status")
    var status: Int = 0

    /**
     * With two entries, index 0 is home and index 1 is away. With four entries, 0 and 1 are the
     * home players and 2 and 3 are the away players. Any other size, or null, makes every
     * positional accessor return null.
     */
    @SerializedName("teams")
    open var teams: List<T>? = null

    fun getAwayPlayer1(): T? {
        // Works for both layouts: two entries give index 1 and four entries give index 2. For
        // example, a four-entry list returns its third element.
        return if (teams != null && (teams!!.size == 2 || teams!!.size == 4)) {
            when (teams!!.size) {
                2 -> teams!![1]
                4 -> teams!![2]
                else -> null
            }
        } else {
            null
        }
    }

    fun getAwayPlayer2(): T? {
        return if (teams != null && teams!!.size == 4 && teams!!.size == 4) {
            teams!![3]
        } else {
            null
        }
    }

    fun getAwayTeam(): T? {
        return if (teams != null && teams!!.size == 2) {
            teams!![1]
        } else {
            null
        }
    }

    fun getHomePlayer1(): T? {
        return if (teams != null && (teams!!.size == 2 || teams!!.size == 4)) {
            teams!![0]
        } else {
            null
        }
    }

    fun getHomePlayer2(): T? {
        return if (teams != null && teams!!.size == 4) {
            teams!![1]
        } else {
            null
        }
    }

    /**
     * Only a two-entry list yields a team. A four-entry list returns null here and is read through
     * the player accessors.
     */
    fun getHomeTeam(): T? {
        return if (teams != null && teams!!.size == 2) {
            teams!![0]
        } else {
            null
        }
    }

    fun getMatchOverallStatus(): MatchOverallStatus {
        return MatchOverallStatus.fromId(this.overallStatus)
    }

    /**
     * Converts the raw status code on each call. Unknown codes are handled by MatchStatus.fromId.
     */
    fun getMatchStatus(): MatchStatus {
        return MatchStatus.fromId(status)
    }
}
