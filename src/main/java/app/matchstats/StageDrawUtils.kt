package app.matchstats

import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.child.Draw
import com.taltanix.bw.data.models.child.Event
import com.taltanix.bw.data.models.shared.StageDrawRawData
import app.logging.Logger
import android.util.Log

/**
 * Shared helpers for processing stage draw (tournament bracket / knockout) data.
 *
 * Provides:
 * - [collectEventTypeIds]  – list the round-group IDs present in a draw
 * - [collectRoundTypesAt]  – list round types within one round group
 * - [cleanNestedDraws]     – strip invalid / bye-only entries from nested draw lists
 */
object StageDrawUtils {

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Returns the list of event-type IDs (one per draw-group) in [rawData].
     */
    fun collectEventTypeIds(rawData: Any?): ArrayList<Int> {
        // Any rawData that is not StageDrawRawData yields an empty list; an exception partway
        // through returns the IDs gathered so far.
        val result = ArrayList<Int>()
        try {
            if (rawData is StageDrawRawData) {
                // Cleaning changes rawData in place, so callers see the pruned event lists
                // afterwards.
                cleanNestedDraws(rawData)
                if (rawData.draw != null && rawData.draw!!.isNotEmpty()) {
                    for (i in rawData.draw!!.indices) {
                        if (rawData.draw!![i].eTypeId != null) {
                            result.add(rawData.draw!![i].eTypeId!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }
        return result
    }

    /**
     * Returns the list of round-type IDs inside the draw-group at [index]
     * within [rawData], keeping only rounds that have events.
     */
    fun collectRoundTypesAt(index: Int, rawData: Any?): ArrayList<Int> {
        // An out-of-range index throws, and the catch below turns that into an empty result.
        val result = ArrayList<Int>()
        try {
            if (rawData is StageDrawRawData && rawData.draw != null) {
                // Cleaning runs before the emptiness check, so a round whose events were all
                // removed as invalid or bye-only is left out.
                cleanNestedDraws(rawData)
                if (rawData.draw!![index].draws != null &&
                    rawData.draw!![index].draws!!.isNotEmpty()) {
                    for (i in rawData.draw!![index].draws!!.indices) {
                        val roundType = rawData.draw!![index].draws!![i]
                        if (roundType.roundType != null &&
                            roundType.events != null &&
                            roundType.events!!.isNotEmpty()) {
                            result.add(roundType.roundType!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }
        return result
    }

    /**
     * Removes invalid or bye-only match pairs from [draws] in-place.
     *
     * Events are taken in consecutive pairs. A pair is discarded when:
     * - Either event has an empty team list.
     * - All four teams of the pair are "Bye".
     * A trailing unpaired event is discarded when its team list is empty.
     */
    fun removeInvalidMatches(draws: List<Draw?>) {
        // Each entry in events is a list whose first Event carries the teams, so only element 0 of
        // each entry is inspected.
        for (d in draws.indices) {
            val draw = draws[d]
            val events = draw?.events
            if (events != null && events.isNotEmpty()) {
                // Removals are collected and applied after the loop so indices stay stable while
                // pairs are walked.
                val removedList = ArrayList<ArrayList<Event>>()
                var i = 0
                while (i < events.size) {
                    // Only checked as a pair when a partner exists; otherwise the else branch
                    // handles the odd trailing entry.
                    if (i + 1 < events.size) {
                        val event1 = events[i]
                        val event2 = events[i + 1]
                        if (hasEmptyTeams(event1) || hasEmptyTeams(event2)) {
                            removedList.add(event1)
                            removedList.add(event2)
                        } else if (event1[0].teams != null && event2[0].teams != null) {
                            val teams12 = event1[0].teams
                            val teams22 = event2[0].teams
                            var count = 0
                            // Only the first two teams of each event are compared.
                            val teams1: Team? = teams12!![count++]
                            val teams2: Team? = teams12.getOrNull(count++)
                            count = 0
                            val teams3: Team? = teams22!![count++]
                            val teams4: Team? = teams22.getOrNull(count++)
                            // A pair is dropped only when all four names are exactly "Bye"; a pair
                            // with a single bye side is kept.
                            if ("Bye".equals(teams1!!.teamName) &&
                                "Bye".equals(teams2?.teamName) &&
                                "Bye".equals(teams3!!.teamName) &&
                                "Bye".equals(teams4?.teamName)) {
                                removedList.add(event1)
                                removedList.add(event2)
                            }
                        }
                    } else if (hasEmptyTeams(events[i])) {
                        removedList.add(events[i])
                    }
                    // Advances by a whole pair so no event is ever judged together with two
                    // different partners.
                    i += 2
                }
                if (removedList.isNotEmpty()) {
                    Logger.log("StageDrawConverter", "removeInvalidMatches", removedList.size.toString() + "")
                    events.removeAll(removedList)
                }
            }
        }
    }

    /**
     * Iterates through every round type within every draw group in [rawData]
     * and calls [removeInvalidMatches] on each round's event list.
     */
    fun cleanNestedDraws(rawData: StageDrawRawData) {
        try {
            if (rawData.draw != null && rawData.draw!!.isNotEmpty()) {
                for (d in rawData.draw!!.indices) {
                    if (rawData.draw!![d].draws != null && rawData.draw!![d].draws!!.isNotEmpty()) {
                        removeInvalidMatches(rawData.draw!![d].draws!!)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private fun hasEmptyTeams(events: List<Event>): Boolean {
        // A null team list does not count as empty, so such events survive the empty-teams check.
        val teams = events[0].teams
        return teams != null && teams.isEmpty()
    }
}
