/*
 * Gson first binds the plain fields of the Match, then the "incs" and "subs" objects are read
 * again by hand and their results replace whatever Gson put in the incident and substitute lists.
 * Each period becomes one Incident that holds one group per minute, and each group holds that
 * minute's items.
 */
package com.taltanix.bw.io.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.taltanix.bw.data.models.Incident
import com.taltanix.bw.data.models.IncidentGroupByMinutes
import com.taltanix.bw.data.models.IncidentMinutes
import com.taltanix.bw.data.models.api.main.Match
import java.lang.reflect.Type

/**
 * Reads a full match. Incidents and substitutions come as objects keyed by period, then by minute
 * ("incs": {"1": {"23": [ ... ]}}); they are turned into the match's incident and substitute lists
 * in the order they arrive.
 */
class GetMatchDetailDeserializer : JsonDeserializer<Match> {

    /**
     * A bare Gson with no adapters registered, so binding Match here does not call back into this
     * deserializer.
     */
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Match {
        val match = gson.fromJson(json, Match::class.java)
        val obj = json.asJsonObject
        // A missing key, or a value that is not an object, gives an empty list rather than null.
        match.incident = readPeriods(obj.getAsJsonObjectOrNull("incs"))
        match.substitute = readPeriods(obj.getAsJsonObjectOrNull("subs"))
        return match
    }

    private fun readPeriods(periods: JsonObject?): ArrayList<Incident> {
        val result = ArrayList<Incident>()
        // A period with no minutes still adds an Incident with an empty group list. A period value
        // that is not an object makes asJsonObject throw IllegalStateException.
        periods?.entrySet()?.forEach { (periodKey, minutes) ->
            val groups = ArrayList<IncidentGroupByMinutes>()
            minutes.asJsonObject.entrySet().forEach { (minuteKey, items) ->
                val list = ArrayList<IncidentMinutes>()
                // Each array element is bound on its own, so the list keeps the array order.
                items.asJsonArray.forEach { list.add(gson.fromJson(it, IncidentMinutes::class.java)) }
                groups.add(IncidentGroupByMinutes(minuteKey, list))
            }
            result.add(Incident(periodKey, groups))
        }
        return result
    }

    private fun JsonObject.getAsJsonObjectOrNull(name: String): JsonObject? =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject
}
