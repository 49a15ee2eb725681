package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class BoxScoreTeam(
    @b("teamId")
    val teamId: String? = null,
    @b("teamName")
    val teamName: String? = null,
    /** the object contains the groups in question for the corresponding team */
    @b("groups")
    val groups: BoxScoreGroups? = null
)
