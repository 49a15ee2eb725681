package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class BoxScoreTeam(
    @SerializedName("teamId")
    val teamId: String? = null,
    @SerializedName("teamName")
    val teamName: String? = null,
    /** the object contains the groups in question for the corresponding team */
    @SerializedName("groups")
    val groups: BoxScoreGroups? = null
) : Serializable
