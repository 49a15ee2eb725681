/*
 * Holds search results parsed by Gson, with matches, players, stages and teams each in a map keyed
 * by a sport id as text. Two getItemsBySport overloads pick items for display, either for one
 * sport or for a sport plus a list of others.
 */
package com.taltanix.bw.data.models.search

import com.google.gson.annotations.SerializedName

import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.Sport

import java.io.Serializable

/**
 * Search response.
 * Contains matches, players, stages, teams.
 */
data class Search(
    @SerializedName("matches") val matches: Map<String, List<Match>> = emptyMap(),
    @SerializedName("players") val players: Map<String, List<Player>> = emptyMap(),
    @SerializedName("stages") val stages: Map<String, List<Stage>> = emptyMap(),
    @SerializedName("teams") val teams: Map<String, List<Team>> = emptyMap()
) : Serializable {

    fun <T> getItemsBySport(
        sport: Sport?,
        map: Map<String, List<T>>?
    ): ArrayList<T> {
        if (map == null) return ArrayList()
        // A null sport turns into the key "null" rather than failing, and a missing key gives an
        // empty copy.
        val sportKey = sport?.id.toString()
        return ArrayList(map[sportKey] ?: emptyList())
    }

    fun <T> getItemsBySport(
        sport: Sport?,
        sportList: List<Sport>?,
        map: Map<String, List<T>>?
    ): ArrayList<T> {
        if (map == null) return ArrayList()

        val results = ArrayList<T>()

        // Для главного спорта
        map[sport?.id.toString()]?.let { results.addAll(it) }

        // Every sport in sportList is appended in order with no check against sport, so if
        // sportList contains it, that sport's items appear twice.
        sportList?.mapNotNull { map[it.id.toString()] }
            ?.forEach { results.addAll(it) }

        return ArrayList(results)
    }
}
