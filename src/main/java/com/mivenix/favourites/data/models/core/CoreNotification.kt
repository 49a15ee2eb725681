/*
 * Holds one push message as raw strings copied from the RemoteMessage data map by
 * parseNotification. The derived properties parse those strings on every read and cache nothing.
 * teams is a "home-away" string in which brackets mark the highlighted side. score is a JSON
 * object whose main and penalty members are "home-away" strings marked the same way.
 */
package com.mivenix.favourites.data.models.core

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.io.Serializable

class CoreNotification : Serializable {
    var type: String? = null
    var matchId: String? = null
    var stageId: String? = null
    var sportId: String? = null
    var score: String? = null
    var timeStamp: Long = 0
    var body1: String? = null
    var body2: String? = null
    var teams: String? = null
    var title: String? = null
    var status: String? = null

    /**
     * Takes the first part from teamParts and strips the brackets, so "[Lions]-Tigers" gives
     * "Lions". A teams value without a hyphen gives null.
     */
    val homeTeam: String?
        get() = if (teams?.contains("-") == true) {
            teamParts()?.get(0)?.replace("[", "")?.replace("]", "")
        } else {
            null
        }

    val awayTeam: String?
        get() = if (teams?.contains("-") == true) {
            teamParts()?.get(1)?.replace("[", "")?.replace("]", "")
        } else {
            null
        }

    /**
     * A side counts as highlighted when its part of teams contains "[".
     */
    val isHomeTeamHighlight: Boolean
        get() = if (teams?.contains("-") == true) {
            teamParts()?.get(0)?.contains("[") == true
        } else {
            false
        }

    val isAwayTeamHighlight: Boolean
        get() = if (teams?.contains("-") == true) {
            teamParts()?.get(1)?.contains("[") == true
        } else {
            false
        }

    /**
     * Picks the split point so that a hyphen inside a bracketed name survives. "]-" splits just
     * after the closing bracket, and "-[" splits at the hyphen before the opening bracket.
     * Otherwise the first hyphen is used. For "[Real-X]-Tigers", "]-" sits at 7, so at is 8 and
     * the parts are "[Real-X]" and "Tigers". With no hyphen the result is null.
     */
    private fun teamParts(): List<String>? {
        val t = teams ?: return null
        val at = when {
            t.contains("]-") -> t.indexOf("]-") + 1
            t.contains("-[") -> t.indexOf("-[")
            else -> t.indexOf("-")
        }
        return if (at < 0) null else listOf(t.substring(0, at), t.substring(at + 1))
    }

    /**
     * Gson target for the score JSON. main and penalty each hold a "home-away" string.
     */
    class Score {
        var main: String? = null
        var penalty: String? = null
    }

    /**
     * Uses plain substring checks on the raw JSON text. Any score payload that mentions "penalty"
     * is therefore not treated as a goal.
     */
    val isTypeScoreGoal: Boolean
        get() = type?.contains("score") == true && score?.contains("main") == true && score?.contains("penalty") != true

    val isTypeRedCard: Boolean
        get() = type?.contains("red_card") == true

    /**
     * Parses score with a new Gson on every read. A null score yields null, and malformed JSON
     * makes Gson throw. main is split on every hyphen, so "2-[3]" gives "2".
     */
    val homeScore: String?
        get() {
            val scoreObject = Gson().fromJson(score, Score::class.java)
            return if (scoreObject?.main?.contains("-") == true) {
                scoreObject.main?.split("-")?.get(0)?.replace("[", "")?.replace("]", "")
            } else {
                null
            }
        }

    val awayScore: String?
        get() {
            val scoreObject = Gson().fromJson(score, Score::class.java)
            return if (scoreObject?.main?.contains("-") == true) {
                scoreObject.main?.split("-")?.get(1)?.replace("[", "")?.replace("]", "")
            } else {
                null
            }
        }

    val isHomeScoreHighlight: Boolean
        get() {
            val scoreObject = Gson().fromJson(score, Score::class.java)
            return if (scoreObject?.main?.contains("-") == true) {
                scoreObject.main?.split("-")?.get(0)?.contains("[") == true
            } else {
                false
            }
        }

    /**
     * The same parse as awayScore, but it reports whether the away part carries "[".
     */
    val isAwayScoreHighlight: Boolean
        get() {
            val scoreObject = Gson().fromJson(score, Score::class.java)
            return if (scoreObject?.main?.contains("-") == true) {
                scoreObject.main?.split("-")?.get(1)?.contains("[") == true
            } else {
                false
            }
        }

    /**
     * Same scheme as homeScore, applied to the penalty member. The result is null when there is no
     * penalty or it has no hyphen.
     */
    val homePenalty: String?
        get() {
            val scoreObject = Gson().fromJson(score, Score::class.java)
            return if (scoreObject?.penalty?.contains("-") == true) {
                scoreObject.penalty?.split("-")?.get(0)?.replace("[", "")?.replace("]", "")
            } else {
                null
            }
        }

    val awayPenalty: String?
        get() {
            val scoreObject = Gson().fromJson(score, Score::class.java)
            return if (scoreObject?.penalty?.contains("-") == true) {
                scoreObject.penalty?.split("-")?.get(1)?.replace("[", "")?.replace("]", "")
            } else {
                null
            }
        }

    companion object {
        /**
         * Returns null when the key is absent from the data map.
         */
        private fun getFieldData(message: RemoteMessage, field: String): String? {
            return message.data[field]
        }

        /**
         * Copies the data-map values verbatim. sportId comes from the "sport" key. timeStamp
         * records when this device parsed the message.
         */
        fun parseNotification(remoteMessage: RemoteMessage): CoreNotification {
            val coreNotification = CoreNotification()
            coreNotification.matchId = getFieldData(remoteMessage, "match_id")
            coreNotification.stageId = getFieldData(remoteMessage, "stage_id")
            coreNotification.sportId = getFieldData(remoteMessage, "sport")
            coreNotification.body1 = getFieldData(remoteMessage, "body1")
            coreNotification.body2 = getFieldData(remoteMessage, "body2")
            coreNotification.score = getFieldData(remoteMessage, "score")
            coreNotification.status = getFieldData(remoteMessage, "status")
            coreNotification.title = getFieldData(remoteMessage, "title")
            coreNotification.teams = getFieldData(remoteMessage, "teams")
            coreNotification.type = getFieldData(remoteMessage, "type")
            coreNotification.timeStamp = System.currentTimeMillis()

            return coreNotification
        }
    }
}
