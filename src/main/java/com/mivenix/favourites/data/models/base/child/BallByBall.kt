/*
 * Holds one ball-by-ball cricket commentary entry that Gson deserializes from snake_case JSON
 * keys. It adds helpers that read the over string and the first score type code.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName
import com.mivenix.favourites.data.enums.BallByBallTypeEnum
import java.io.Serializable

open class BallByBall : Serializable {
    @SerializedName("balls")
    var balls: String? = null

    @SerializedName("batsman_name")
    var batsmanName: String? = null

    @SerializedName("batsman_score")
    var batsmanScore: String? = null

    @SerializedName("batsman_short_name")
    var batsmanShortName: String? = null

    @SerializedName("bowler_name")
    var bowlerName: String? = null

    @SerializedName("bowler_score")
    var bowlerScore: String? = null

    @SerializedName("bowler_short_name")
    var bowlerShortName: String? = null

    @SerializedName("commentary")
    var commentary: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("is_ball")
    var isBall: Int? = null

    @SerializedName("over")
    var over: String? = null

    @SerializedName("runs")
    var runs: Int? = null

    @SerializedName("score_types")
    var scoreTypes: List<Int>? = null

    /**
     * Returns the part of over before the first dot, so "12.3" gives "12". A null over, or one
     * with no dot such as "12", gives null.
     */
    fun getBaseOver(): String? {
        over?.let {
            if (over!!.contains("."))
                return over!!.split(".")[0]
        }

        return null
    }

    /**
     * Only the first code in scoreTypes is used, and a null or empty list gives
     * UNKNOWN_BALL_BY_BALL_SCORE.
     */
    fun getScoreType(): BallByBallTypeEnum {
        scoreTypes?.let {
            if (scoreTypes!!.isNotEmpty())
                return BallByBallTypeEnum.fromId(scoreTypes!![0])
        }

        return BallByBallTypeEnum.UNKNOWN_BALL_BY_BALL_SCORE
    }

    fun isPlainComment(): Boolean {
        return getScoreType() == BallByBallTypeEnum.PLAIN_COMMENT
    }

    /**
     * This counts as a wicket only when the first score type code maps to LEG_BYE_OUT or OUT.
     * Later codes in the list are ignored, and a null or empty list gives false.
     */
    fun isWicket(): Boolean {
        scoreTypes?.let {
            if (scoreTypes!!.isNotEmpty()) {
                val bbbte = BallByBallTypeEnum.fromId(scoreTypes!![0])
                return bbbte == BallByBallTypeEnum.LEG_BYE_OUT || bbbte == BallByBallTypeEnum.OUT
            }
        }

        return false
    }
}
