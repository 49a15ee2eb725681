package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b
import com.mivenix.favourites.data.enums.ParticipantKindEnum
import java.io.Serializable

data class Referee(
    @b("name")
    var name: String = "",
    @b("kn")
    var participantKind: Int = -1,
    @b("cid")
    var countryId: String = "",
    @b("cname")
    var countryName: String = ""
) : Serializable {
    /**
     * Worked out again on every read from participantKind. The default of -1 is passed to fromId
     * unchanged.
     */
    val participantKindType: ParticipantKindEnum
        get() = ParticipantKindEnum.fromId(participantKind)
}
