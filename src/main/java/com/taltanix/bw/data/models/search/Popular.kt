/*
 * Holds a popular-items response parsed by Gson and turns its parts into flat lists for display.
 * The all list carries tagged raw entities that getAllAsList re-parses into typed objects. The
 * per-kind maps are keyed by a sport id as text. getItemsBySport and getSportCategories read them,
 * putting the given sport first and then the other listed sports.
 */
package com.taltanix.bw.data.models.search

import com.google.gson.annotations.SerializedName

import com.google.gson.Gson
import com.taltanix.bw.data.models.SportCategory
import com.taltanix.bw.data.models.api.main.Category
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.Sport

import java.io.Serializable

/**
 * Uses {type, entity} structure for all-results.
 */

data class Popular(
    @SerializedName("all") val all: List<Entity> = emptyList(),
    @SerializedName("categories") val categories: Map<String, List<Category>> = emptyMap(),
    @SerializedName("matches") val matches: Map<String, List<Match>> = emptyMap(),
    @SerializedName("players") val players: Map<String, List<Player>> = emptyMap(),
    @SerializedName("stages") val stages: Map<String, List<Stage>> = emptyMap(),
    @SerializedName("teams") val teams: Map<String, List<Team>> = emptyMap()

) : Serializable {

    /**
     * Gson leaves entity untyped, so a JSON object arrives here as a Map that getAllAsList
     * converts according to type.
     */
    data class Entity(
        val type: String,
        val entity: Any
    )

    fun getAllAsList(): ArrayList<Any> {
        val parser = Gson()
        val matches = all.mapNotNull { entityWrapper ->
            val entityData = entityWrapper.entity as? Map<*, *>
                ?: return@mapNotNull null

            // Writing the map back to JSON lets Gson bind it to the concrete class chosen by type;
            // a non-map entity was already dropped above.
            val json = parser.toJson(entityData)

            // Only these four exact tags are matched, case-sensitively; any other tag falls to
            // else and is then removed by mapNotNull.
            when (entityWrapper.type) {
                "STAGES" -> parser.fromJson(json, Stage::class.java)
                "TEAMS" -> parser.fromJson(json, Team::class.java)
                "PLAYERS" -> parser.fromJson(json, Player::class.java)
                "MATCHES" -> parser.fromJson(json, Match::class.java)
                else -> {
                    // Unknown type is printed and skipped
                    println("Unknown entity type: ${entityWrapper.type}")
                    null
                }
            }
        }

        return ArrayList(matches)
    }

    fun <T> getItemsBySport(
        sport: Sport?,
        sportList: List<Sport>?,
        map: Map<String, List<T>>?
    ): ArrayList<T> {
        if (map == null) return ArrayList()


        // A null sport gives the key "null", since toString on a null id yields that text, so it
        // matches only a map key spelled that way.
        val results = ArrayList<T>()

        // Для главного спорта
        map[sport?.id.toString()]?.let { results.addAll(it) }

        // The main sport is filtered out so its items are not added a second time; e.g. sport 1
        // with sportList [1, 2] yields map["1"] then map["2"], and ids absent from the map add
        // nothing.
        sportList?.filter { it != sport }
            ?.mapNotNull { map[it.id.toString()] }
            ?.forEach { results.addAll(it) }

        return ArrayList(results)
    }

    private fun calculateCountryCount(categories: List<Category>): Int {
        val allStages = categories.flatMap { it.stages }
        // Counts distinct non-null categoryName values over every stage of every category, e.g.
        // stage names A, A, B and null give 2.
        return allStages.mapNotNull { it.categoryName }.distinct().size
    }

    private fun calculateStageCount(categories: List<Category>): Int {
        // Total number of stages across all categories, repeats included.
        return categories.sumOf { it.stages.size }
    }

    // ✅ Строит SportCategory вручную
    fun getSportCategories(
        sport: Sport?,
        sportList: List<Sport>?,
        map: Map<String, List<Category>>?
    ): ArrayList<SportCategory> {
        // Unlike getItemsBySport, an empty map also returns early here.
        if (map.isNullOrEmpty()) return ArrayList()

        val results = ArrayList<SportCategory>()

        // Main sport
        if (sport != null) {
            val sportKey = sport.id.toString()
            map[sportKey]?.let { categories ->
                results.add(
                    SportCategory(
                        sport = sport,
                        categories = ArrayList(categories),
                        countCountries = calculateCountryCount(categories),
                        countStages = calculateStageCount(categories)
                    )
                )
            }
        }

        // Other sports
        sportList?.filter { it != sport }?.forEach { otherSport ->
            val key = otherSport.id.toString()
            // A sport whose id is not a key adds no entry; entries keep the order main sport
            // first, then sportList.
            map[key]?.let { categories ->
                results.add(
                    SportCategory(
                        sport = otherSport,
                        categories = ArrayList(categories),
                        countCountries = calculateCountryCount(categories),
                        countStages = calculateStageCount(categories)
                    )
                )
            }
        }

        return results
    }
}
