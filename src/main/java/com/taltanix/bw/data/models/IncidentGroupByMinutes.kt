/*
 * Holds IncidentMinutes under a nullable minutesKey; with no SerializedName, Gson uses the
 * property names.
 */
package com.taltanix.bw.data.models

import java.io.Serializable
import java.util.ArrayList

data class IncidentGroupByMinutes(
    var minutesKey: String? = null,
    var incidentMinutes: ArrayList<IncidentMinutes> = ArrayList()
) : Serializable
