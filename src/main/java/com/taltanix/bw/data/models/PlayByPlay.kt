/*
 * Models one period or inning of play-by-play data and turns it into display text.
 * filterScoringEvents narrows the events to scoring sub-events. getPlayByPlayTitle turns the
 * period number into an ordinal through getInningNumber and joins it with the normalized period
 * type, in an order that depends on the sport.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import android.content.Context
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Sport
import utils.normalize

data class PlayByPlay(
    @SerializedName("events")
    val events: ArrayList<Event>?,

    @SerializedName("inning_half")
    val inningHalf: String?,

    @SerializedName("inning_number")
    val inningNumber: Int?,

    @SerializedName("period_number")
    val periodNumber: Int?,

    @SerializedName("period_type")
    val periodType: String?
)

// Keeps only the events that have scoring sub-events, each reduced to those sub-events.
fun filterScoringEvents(playByPlay: PlayByPlay): ArrayList<Event> =
    arrayListOf<Event>().apply {
        /**
         * A null event list gives an empty result. Events whose sub-event list is null, or has no
         * entry with isScoring == 1, are dropped. The kept events are copies that carry only their
         * scoring sub-events.
         */
        playByPlay.events?.forEach { event ->
            event.events
                ?.filterTo(ArrayList<SubEvent>()) { it.isScoring == 1 }
                ?.takeIf(ArrayList<SubEvent>::isNotEmpty)
                ?.also { add(event.copy(events = it)) }
        }
    }

fun getInningNumber(context: Context, number: Int?): String {
    // Only 1 through 13 have their own string. Any other value, including 0 and null, falls to
    // else, so 14 becomes "14" followed by the extra_inning text.
    return when (number) {
        1 -> context.getString(R.string.first_inning)
        2 -> context.getString(R.string.second_inning)
        3 -> context.getString(R.string.third_inning)
        4 -> context.getString(R.string.fourth_inning)
        5 -> context.getString(R.string.fifth_inning)
        6 -> context.getString(R.string.sixth_inning)
        7 -> context.getString(R.string.seventh_inning)
        8 -> context.getString(R.string.eighth_inning)
        9 -> context.getString(R.string.ninth_inning)
        10 -> context.getString(R.string.tenth_inning)
        11 -> context.getString(R.string.eleventh_inning)
        12 -> context.getString(R.string.twelfth_inning)
        13 -> context.getString(R.string.thirteenth_inning)
        else -> "${number}${context.getString(R.string.extra_inning)}"
    }
}

private fun getPeriodNumberFirst(context: Context, play: PlayByPlay): String {
    return "${getInningNumber(context, play.periodNumber)} ${play.periodType.normalize()}"
}

private fun getPeriodTypeFirst(context: Context, play: PlayByPlay): String {
    return "${play.periodType.normalize()} ${getInningNumber(context, play.periodNumber)}"
}

fun getPlayByPlayTitle(context: Context, sport: Sport, playByPlay: PlayByPlay): String {
    return when (sport) {
        // These three sports put the ordinal first, so period 2 gives the second_inning text and
        // then the period type. Every other sport reverses the order, and both orders read
        // periodNumber, not inningNumber.
        Sport.AMERICAN_FOOTBALL,
        Sport.BASKETBALL,
        Sport.ICE_HOCKEY -> getPeriodNumberFirst(context, playByPlay)
        else -> getPeriodTypeFirst(context, playByPlay)
    }
}
