package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b
import com.bumptech.glide.c_2
import com.taltanix.bw.R
import java.io.Serializable

/**
 * A draw can hold child draws, so draws nest to any depth.
 */
data class Draw(

    @b("round_type")
    var roundType: Int? = null,

    @b("events")
    var events: ArrayList<ArrayList<Event>>? = null,

    @b("draws")
    var draws: List<Draw>? = null

) : Serializable {

    /**
     * Only ids 9 and 19 have named constants. They match the final round and small final labels
     * returned below.
     */
    enum class RoundType(val id: Int) {
        FINAL(9),
        SMALL(19)
    }

    companion object {
        /**
         * Maps a round type id to its localized label. A null id, or any id outside 1..21, returns
         * null.
         */
        fun getRoundTypeTextValue(integer: Int?): String? {

            if (integer == null)
                return null

            // Stays null when no branch below matches.
            var value: String? = null

            if (integer == 1)
                value = c_2.j(R.string.playoffs)
            else if (integer == 2)
                value = c_2.j(R.string.quarterfinal)
            else if (integer == 3)
                value = c_2.j(R.string.semifinal)
            else if (integer == 4)
                value = c_2.j(R.string.group_round)
            else if (integer == 5)
                value = c_2.j(R.string.promotion_round)
            else if (integer == 6)
                value = c_2.j(R.string.regional_round)
            else if (integer == 7)
                value = c_2.j(R.string.preliminary_round)
            else if (integer == 8)
                value = c_2.j(R.string.round)
            else if (integer == 9)
                value = c_2.j(R.string.final_round)
            else if (integer == 10)
                value = c_2.j(R.string.relegation_round)
            else if (integer == 11)
                value = c_2.j(R.string.consolation_round)
            else if (integer == 12)
                value = c_2.j(R.string.place_matches)
            else if (integer == 13)
                value = c_2.j(R.string.semifinal_round)
            else if (integer == 14)
                value = c_2.j(R.string.preliminary_group_round)
            else if (integer == 15)
                value = c_2.j(R.string.quaterfinals)
            else if (integer == 16)
                value = c_2.j(R.string.round_robin)
            else if (integer == 17)
                value = c_2.j(R.string.overtime)
            else if (integer == 18)
                value = c_2.j(R.string.tournament)
            else if (integer == 19)
                value = c_2.j(R.string.small_final)
            else if (integer == 20)
                value = c_2.j(R.string.play_off)
            else if (integer == 21)
                value = c_2.j(R.string.super_finals)

            return value
        }
    }
}
