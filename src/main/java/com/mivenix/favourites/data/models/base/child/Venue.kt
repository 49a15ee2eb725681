package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

data class Venue(
    @b("id") var id: String? = null,
    @b("batting_report") var batting: ArrayList<Language>? = null,
    @b("bowling_report") var bowling: ArrayList<Language>? = null,
    @b("capacity") var capacity: String? = null,
    @b("city") var city: String? = null,
    @b("c_name") var country: String? = null,
    @b("spectators") var spectators: String? = null,
    @b("surface") var surface: String? = null,
    @b("name") var venueName: String? = null,

    @b("weather") var weather: Weather? = null

) : Serializable {

    /**
     * Check if this venue has meaningful data to display
     */
    fun hasValidData(): Boolean {
        // A name alone is not enough: at least one detail must also be present. A capacity or
        // spectators value of "0" counts as missing.
        return !venueName.isNullOrEmpty() && (
                !city.isNullOrEmpty() ||
                (!capacity.isNullOrEmpty() && capacity != "0") ||
                (!spectators.isNullOrEmpty() && spectators != "0") ||
                !surface.isNullOrEmpty())
    }

    fun hasPitchReport(): Boolean {
        return !batting.isNullOrEmpty() || !bowling.isNullOrEmpty()
    }

    fun getBattingReport(): String? {
        // Report pieces are joined with no separator, and a missing English text adds nothing. An
        // empty or null list gives null, never "".
        return batting?.takeIf { it.isNotEmpty() }?.joinToString("") { it.english.orEmpty() }
    }

    fun getBowlingReport() : String? {
        return bowling?.takeIf { it.isNotEmpty() }?.joinToString("") { it.english.orEmpty() }
    }
}
