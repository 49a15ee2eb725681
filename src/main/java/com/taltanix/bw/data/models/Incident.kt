/*
 * Serializable group keyed by a nullable periodsKey and holding minute-grouped incidents. The JSON
 * keys match the property names, and the list starts empty.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Incident(
    @SerializedName("periodsKey") var periodsKey: String? = null,
    @SerializedName("incidentGroupByMinutes") var incidentGroupByMinutes: ArrayList<IncidentGroupByMinutes> = ArrayList()
) : Serializable
