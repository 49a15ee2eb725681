package com.mivenix.favourites.data.models.message

import com.google.gson.annotations.SerializedName as b

class NotificationData {
    @b("match_id")
    var matchId: String? = null

    @b("sport")
    var sport: Long? = null

    @b("status")
    var status: String? = null

    @b("teams")
    var teams: String? = null

    @b("incidents")
    var incidents: ArrayList<String>? = null

    @b("message")
    var message: String? = null

    @b("message_detail")
    var messageDetail: String? = null

    @b("score")
    var score: Score? = null

    @b("sound")
    var sound: String? = null

    @b("type")
    var type: String? = null

    @b("stage_id")
    var stageId: String? = null

    /**
     * Every score part is an optional String; no numeric parsing happens in this class.
     */
    class Score {
        @b("main")
        var main: String? = null

        @b("set")
        var set: String? = null

        @b("tiebreak")
        var tiebreak: String? = null

        @b("penalty")
        var penalty: String? = null

        @b("correction")
        var correction: String? = null
    }
}
