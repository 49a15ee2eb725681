/*
 * Gson-mapped venue record that is Serializable, holding the venue's details, weather and pitch
 * reports as lists of Language entries. hasValidData decides whether there is enough to show, and
 * the two report getters merge each list's english text into one string.
 */
package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Venue(
    @SerializedName("id") var id: String? = null,
    @SerializedName("batting_report") var batting: ArrayList<Language>? = null,
    @SerializedName("bowling_report") var bowling: ArrayList<Language>? = null,
    @SerializedName("capacity") var capacity: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("c_name") var country: String? = null,
    @SerializedName("spectators") var spectators: String? = null,
    @SerializedName("surface") var surface: String? = null,
    @SerializedName("name") var venueName: String? = null,

    @SerializedName("weather") var weather: Weather? = null

) : Serializable {

    /**
     * Check if this venue has meaningful data to display
     */
    fun hasValidData(): Boolean {
        // Needs a name plus at least one detail, and a capacity or spectators value of "0" counts
        // as absent; for example, name "Eden" with city null, capacity "0" and surface "" gives
        // false.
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
        // Entries are joined with no separator and a null english becomes empty, so ["Flat.",
        // null] gives "Flat."; an empty list returns null, not "".
        return batting?.takeIf { it.isNotEmpty() }?.joinToString("") { it.english.orEmpty() }
    }

    fun getBowlingReport() : String? {
        return bowling?.takeIf { it.isNotEmpty() }?.joinToString("") { it.english.orEmpty() }
    }
}
