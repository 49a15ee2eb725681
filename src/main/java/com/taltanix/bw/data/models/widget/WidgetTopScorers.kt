/*
 * Gson model holding an optional list of WidgetTopScorersTable entries read from JSON key "T".
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WidgetTopScorers(
    @SerializedName("T")
    val table: List<WidgetTopScorersTable>? = null,
) : Serializable
