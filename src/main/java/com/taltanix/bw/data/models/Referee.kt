/*
 * Gson and Serializable model of a referee that maps short JSON keys to name, country and a
 * numeric participant kind.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import com.mivenix.favourites.data.enums.ParticipantKindEnum
import java.io.Serializable

data class Referee(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("kn")
    var participantKind: Int = -1,
    @SerializedName("cid")
    var countryId: String = "",
    @SerializedName("cname")
    var countryName: String = ""
) : Serializable {
    /**
     * Recomputed from participantKind on every read, so it follows later changes to that var.
     */
    val participantKindType: ParticipantKindEnum
        get() = ParticipantKindEnum.fromId(participantKind)
}
