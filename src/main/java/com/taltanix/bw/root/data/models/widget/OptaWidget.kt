package com.taltanix.bw.root.data.models.widget

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * All three ids are nullable and default to null, so each reader must handle absence.
 */
data class OptaWidget(
    @b("id") val matchId: String? = null,
    @b("comp_id") val competitionId: String? = null,
    @b("st_id") val stageId: String? = null
) : Serializable
