package com.taltanix.bw.data.models

import app.util.CommonUtils
import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

data class LineupPlayer(
    @b("id")
    var playerId: String = "",

    @b("name")
    var playerName: String = "",

    @b("pos")
    var graphicalPosition: Int = 0,

    @b("a_pos")
    var actualPosition: Int = 0,

    @b("e_in")
    var elapsedWentIn: Int = 0,

    @b("e_out")
    var elapsedWentOut: Int = 0,

    @b("j_num")
    var jerseyNumber: Int = 0,

    @b("kn")
    var positionKind: Int = 0,

    var teamPosition: Int = 0,

    var roleIdentifier: Int = 0,
) : Serializable {
    val shortenPlayerName: String
        get() {
            val name = CommonUtils.normalizeSurname(playerName)
            val nameList = name.split(" ")
            // A one-word name is returned unchanged.
            if (nameList.size > 1) {
                // Joins the first word's initial and the second word; further words are dropped,
                // e.g. "Ana Maria Silva" becomes "A. Maria".
                return nameList[0][0].toString() + ". " + nameList[1]
            }
            return name
        }
}
