/*
 * Gson model of one incoming notification payload. It maps snake_case keys such as match_id and
 * message_detail onto nullable properties that stay null when a key is missing.
 */
package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName

class NotificationData {
    @SerializedName("match_id")
    var matchId: String? = null

    /**
     * sport arrives as a Long here, while the request bodies in this package send sport and
     * platform as Int.
     */
    @SerializedName("sport")
    var sport: Long? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("teams")
    var teams: String? = null

    @SerializedName("incidents")
    var incidents: ArrayList<String>? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("message_detail")
    var messageDetail: String? = null

    @SerializedName("score")
    var score: Score? = null

    @SerializedName("sound")
    var sound: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("stage_id")
    var stageId: String? = null

    /**
     * Nested score object; every part, including penalty and correction, is kept as a raw String
     * and never parsed to a number.
     */
    class Score {
        @SerializedName("main")
        var main: String? = null

        @SerializedName("set")
        var set: String? = null

        @SerializedName("tiebreak")
        var tiebreak: String? = null

        @SerializedName("penalty")
        var penalty: String? = null

        @SerializedName("correction")
        var correction: String? = null
    }
}
