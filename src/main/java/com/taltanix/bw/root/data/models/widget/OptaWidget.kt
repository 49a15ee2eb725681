/*
 * Gson-mapped, serializable set of match, competition and stage ids, each nullable so a missing
 * key leaves it null.
 */
package com.taltanix.bw.root.data.models.widget

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptaWidget(
    @SerializedName("id") val matchId: String? = null,
    @SerializedName("comp_id") val competitionId: String? = null,
    @SerializedName("st_id") val stageId: String? = null
) : Serializable
