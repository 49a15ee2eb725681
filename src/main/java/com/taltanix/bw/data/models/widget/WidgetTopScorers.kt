package com.taltanix.bw.data.models.widget

import X6.b
import java.io.Serializable

/**
 * The table stays null when no rows are supplied, so callers must check it.
 */
data class WidgetTopScorers(
    @b("T")
    val table: List<WidgetTopScorersTable>? = null,
) : Serializable
