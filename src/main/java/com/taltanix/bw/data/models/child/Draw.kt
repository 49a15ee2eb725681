/*
 * Describes one draw of a competition, read by Gson from the JSON keys round_type, events and
 * draws, and Serializable so it can be passed as a whole. A draw holds its events as a list of
 * event lists, plus an optional list of nested Draw objects, so draws can form a tree. The
 * companion turns the integer roundType into a localized label from the app's string resources
 * through App.instance, which must already be set when it is called.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.app.App
import com.taltanix.bw.R
import java.io.Serializable

data class Draw(

    @SerializedName("round_type")
    var roundType: Int? = null,

    @SerializedName("events")
    var events: ArrayList<ArrayList<Event>>? = null,

    @SerializedName("draws")
    var draws: List<Draw>? = null

) : Serializable {

    /**
     * The ids match codes in getRoundTypeTextValue: 9 yields the final_round string and 19 the
     * small_final string.
     */
    enum class RoundType(val id: Int) {
        FINAL(9),
        SMALL(19)
    }

    companion object {
        /**
         * Maps a round code to its label by testing the codes 1 to 21 one after another; for
         * example, 3 returns the semifinal string.
         */
        fun getRoundTypeTextValue(integer: Int?): String? {

            if (integer == null)
                return null

            var value: String? = null

            if (integer == 1)
                value = App.instance.getString(R.string.playoffs)
            else if (integer == 2)
                value = App.instance.getString(R.string.quarterfinal)
            else if (integer == 3)
                value = App.instance.getString(R.string.semifinal)
            else if (integer == 4)
                value = App.instance.getString(R.string.group_round)
            else if (integer == 5)
                value = App.instance.getString(R.string.promotion_round)
            else if (integer == 6)
                value = App.instance.getString(R.string.regional_round)
            else if (integer == 7)
                value = App.instance.getString(R.string.preliminary_round)
            else if (integer == 8)
                value = App.instance.getString(R.string.round)
            else if (integer == 9)
                value = App.instance.getString(R.string.final_round)
            else if (integer == 10)
                value = App.instance.getString(R.string.relegation_round)
            else if (integer == 11)
                value = App.instance.getString(R.string.consolation_round)
            else if (integer == 12)
                value = App.instance.getString(R.string.place_matches)
            else if (integer == 13)
                value = App.instance.getString(R.string.semifinal_round)
            else if (integer == 14)
                value = App.instance.getString(R.string.preliminary_group_round)
            else if (integer == 15)
                value = App.instance.getString(R.string.quaterfinals)
            else if (integer == 16)
                value = App.instance.getString(R.string.round_robin)
            else if (integer == 17)
                value = App.instance.getString(R.string.overtime)
            else if (integer == 18)
                value = App.instance.getString(R.string.tournament)
            else if (integer == 19)
                value = App.instance.getString(R.string.small_final)
            else if (integer == 20)
                value = App.instance.getString(R.string.play_off)
            else if (integer == 21)
                value = App.instance.getString(R.string.super_finals)

            // Null input and any unlisted code, such as 0 or 22, return null.
            return value
        }
    }
}
