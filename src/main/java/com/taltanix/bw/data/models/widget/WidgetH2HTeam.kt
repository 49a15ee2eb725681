package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * The win count is text with default "0", and the name may be null.
 */
data class WidgetH2HTeam(
    @b("name")
    val name: String? = null,
    @b("number_of_wins")
    val numberOfWins: String = "0",
) : Serializable
