/*
 * Holds one legend entry for a stage phase, which Gson reads from the stage_phase and
 * stage_phase_text JSON keys.
 */
package com.taltanix.bw.data.models.standings.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Legend(
    @SerializedName("stage_phase")
    var stagePhase: Int = 0,
    @SerializedName("stage_phase_text")
    var stagePhaseText: String = ""
) : Serializable
