/*
 * Describes one lineup entry as Gson maps it, and derives an abbreviated display name from it.
 */
package com.taltanix.bw.data.models

import app.util.CommonUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LineupPlayer(
    @SerializedName("id")
    var playerId: String = "",

    @SerializedName("name")
    var playerName: String = "",

    @SerializedName("pos")
    var graphicalPosition: Int = 0,

    @SerializedName("a_pos")
    var actualPosition: Int = 0,

    @SerializedName("e_in")
    var elapsedWentIn: Int = 0,

    @SerializedName("e_out")
    var elapsedWentOut: Int = 0,

    @SerializedName("j_num")
    var jerseyNumber: Int = 0,

    @SerializedName("kn")
    var positionKind: Int = 0,

    var teamPosition: Int = 0,

    var roleIdentifier: Int = 0,
) : Serializable {
    val shortenPlayerName: String
        get() {
            val name = CommonUtils.normalizeSurname(playerName)
            val nameList = name.split(" ")
            // Only the first two space-separated parts of the normalized name are used, so "John
            // Smith" gives "J. Smith" and "Juan Carlos Perez" gives "J. Carlos".
            if (nameList.size > 1) {
                return nameList[0][0].toString() + ". " + nameList[1]
            }
            // A name with no space is returned as normalized.
            return name
        }
}
