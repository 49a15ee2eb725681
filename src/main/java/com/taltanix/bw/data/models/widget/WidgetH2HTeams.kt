package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Either side may be null, so callers must check home and away separately.
 */
data class WidgetH2HTeams(
    @b("home")
    val home: WidgetH2HTeam? = null,

    @b("away")
    val away: WidgetH2HTeam? = null,

    ) : Serializable
