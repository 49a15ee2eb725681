/*
 * Holds one stage decoded by Gson from API JSON, with its matches, table data, top scorers, and
 * team and player stats. Boolean helpers turn the nullable lists and integer flags into simple
 * checks. shouldBeExpanded combines popularity, favourite status and country codes.
 */
package com.taltanix.bw.data.models.api.main

import com.google.gson.annotations.SerializedName
import annotations.ApiStatusMarker
import app.notification.FavouritesWrapper
import com.taltanix.bw.data.models.api.main.shared.TopScorer
import com.taltanix.bw.data.models.standings.TableLeague
import com.taltanix.bw.root.data.models.stats.StageStats
import com.mivenix.favourites.data.enums.Sport
import java.io.Serializable

/**
 * Only constructor properties take part in equals, hashCode and copy. The stage id is read from
 * "st_id", or from "id" when that key is present instead.
 */
data class Stage(
    @SerializedName(value = "st_id", alternate = ["id"]) var stageId: String? = null,
    @SerializedName("c_id") var categoryId: String? = null,
    @SerializedName("s_id") var sportId: Int? = null,
    @SerializedName("c_name") var categoryName: String? = null,
    @SerializedName("c_code") var categoryCode: String? = null,
    @SerializedName("s_code") var sportCode: String? = null,
    @SerializedName("st_code") var stageCode: String? = null,
    @SerializedName("st_name") var stageName: String? = null,
    @SerializedName("st_order") var stageOrder: Int? = null,
    @SerializedName("matches") val matches: ArrayList<Match>? = null,
    @SerializedName("L") val league: TableLeague? = null,
    @SerializedName("T") val topScorers: ArrayList<TopScorer>? = null,
    @SerializedName("estats") var tStats: ArrayList<StageStats>? = null,
    @SerializedName("epstats") var pStats: ArrayList<StageStats>? = null,
    @SerializedName("highlighted") var highlighted: Int = 0,
    @SerializedName("countryCodes") val countryCodes: List<String>? = null,
    @SerializedName("has_draw") var hasDraw: Int? = null,
    @SerializedName("season") var season: String? = null,
    @SerializedName("start") var start: String? = null,
    @SerializedName("end") var end: String? = null,
    @SerializedName("pid") var pid: Long? = null,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("isPopular") var isPopular: Int = 0,
    @SerializedName("isPopularVisible") var isPopularVisible: Int = 1
) : Serializable {

    // Declared in the body, so it is left out of equals, hashCode and copy.
    var isFavourite = false

    /** Marker to expand this league by default */
    var shouldBeExpandedAsDefault: Boolean = false

    // A null part is written as the text "null". For example, categoryName "England", stageName
    // null and season "S1" give "England null S1".
    val titleWithSeason get() = categoryName + " " + stageName + " " + season

    @get:ApiStatusMarker
    val unifiedStageTitle: String get() = categoryName + " : " + stageName

    val noTable: Int = 1;

    // A null flag gives false, and only the value 1 counts as true, so 2 also gives false.
    fun hasDraw(): Boolean = hasDraw?.let { it == 1 } ?: false

    fun hasPlayerStats(): Boolean {
        return !pStats.isNullOrEmpty()
    }

    fun hasStandings(): Boolean {
        // Standings need noTable to be 0 and the league to have at least one table.
        return noTable == 0 && !league?.tables.isNullOrEmpty()
    }

    fun hasTeamStats(): Boolean {
        return !tStats.isNullOrEmpty()
    }

    fun hasTopScorers(): Boolean {
        return !topScorers.isNullOrEmpty()
    }

    fun isPopularFlag(): Boolean {
        return isPopular == 1
    }

    // Only null is checked, so empty strings still pass.
    fun isValid(): Boolean {
        return (stageId != null) && (categoryName != null) && (stageName != null)
    }

    /**
     * use to determine if the league should be expanded based on location, flags, favs and etc.
     */
    fun shouldBeExpanded(sport: Sport, countryCode: String?): Boolean {
        // The doubled negation cancels, so the second test is true when the stage is a favourite.
        // Because && binds tighter than ||, the country test only runs when countryCodes is
        // non-null, and a null countryCode matches only a null entry in the list.
        return this.isPopular == 1
                || !FavouritesWrapper.isStageFavourite(sport, this.stageId).not()
                || this.countryCodes != null && this.countryCodes.contains(countryCode)
    }

    val empty: String = ""
}
