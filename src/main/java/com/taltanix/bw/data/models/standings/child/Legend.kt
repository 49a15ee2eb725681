package com.taltanix.bw.data.models.standings.child

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class Legend(
    @b("stage_phase")
    var stagePhase: Int = 0,
    @b("stage_phase_text")
    var stagePhaseText: String = ""
) : Serializable
