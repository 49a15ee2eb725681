/*
 * Turns a match's pair of team stats into the single Stats section the match stats screen shows.
 * build reads matchStats from the shared MatchStatsViewModel, adds one child row per statistic
 * that passes its zero check, wraps the rows in one parent item and posts the result to
 * statsItemsLive. Each row carries the label, both raw counts as text and each team's share from
 * MatchStatsBuilder.intPercentage. Because LiveData.postValue is used, build can run off the main
 * thread. matchStats must be set on the view model before build is called.
 */
package app.viewmodel

import android.content.Context

import app.matchstats.MatchStatsBuilder

import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.stats.MatchStats
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsChildRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsParentRecyclerAdapter
import android.util.Log
import com.taltanix.bw.app.App

/**
 * Builds the parent adapter items for the match stats screen from the two teams' stats
 * and posts them to [MatchStatsViewModel.statsItemsLive].
 */
class MatchStatsItemsBuilder(val viewModel: MatchStatsViewModel) {

    /**
     * Posts exactly once per call: a list with one Stats section on success, or an empty list when
     * the stats are missing, are not a pair, or building throws.
     */
    fun build() {
        // Both values are read once at the start, so reassigning matchStats on the view model
        // during a build does not affect this run.
        val statsItemsLive = viewModel.statsItemsLive
        val matchStatsList = viewModel.matchStats
        // parentItems holds at most one item, and childItems collects every row and becomes that
        // item's content.
        val parentItems = arrayListOf<MatchStatsParentRecyclerAdapter.AdapterItem>()
        val childItems = arrayListOf<MatchStatsChildRecyclerAdapter.AdapterItem>()

        try {
            // Only a list of exactly two entries is used, with index 0 as the first team and index
            // 1 as the second. A null list or one with one or three entries skips straight to
            // posting an empty list.
            if (matchStatsList != null && matchStatsList.size == 2) {
                // Labels are resolved through the application instance, so the builder needs no
                // Activity context.
                val context: Context = App.instance
                val teamA: MatchStats = matchStatsList[0]
                val teamB: MatchStats = matchStatsList[1]

                // From here through counter attacks, a row is added when either team has a
                // non-zero value. Possession of 0 and 0 is skipped, while shots on target of 3 and
                // 0 give a row showing 3 and 0. Rows appear in the order of these checks.
                if (teamA.possession != 0 || teamB.possession != 0) {
                    // intPercentage is called twice with its arguments swapped, so each side gets
                    // its own value first and the opponent's second.
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.possession),
                            teamA.possession.toString(), MatchStatsBuilder.intPercentage(teamA.possession, teamB.possession),
                            teamB.possession.toString(), MatchStatsBuilder.intPercentage(teamB.possession, teamA.possession)
                    ))
                }

                if (teamA.shotsOn != 0 || teamB.shotsOn != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.shoton),
                            teamA.shotsOn.toString(), MatchStatsBuilder.intPercentage(teamA.shotsOn, teamB.shotsOn),
                            teamB.shotsOn.toString(), MatchStatsBuilder.intPercentage(teamB.shotsOn, teamA.shotsOn)
                    ))
                }

                if (teamA.shotsOff != 0 || teamB.shotsOff != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.shotoff),
                            teamA.shotsOff.toString(), MatchStatsBuilder.intPercentage(teamA.shotsOff, teamB.shotsOff),
                            teamB.shotsOff.toString(), MatchStatsBuilder.intPercentage(teamB.shotsOff, teamA.shotsOff)
                    ))
                }

                if (teamA.shotsBlocked != 0 || teamB.shotsBlocked != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.shotblocked),
                            teamA.shotsBlocked.toString(), MatchStatsBuilder.intPercentage(teamA.shotsBlocked, teamB.shotsBlocked),
                            teamB.shotsBlocked.toString(), MatchStatsBuilder.intPercentage(teamB.shotsBlocked, teamA.shotsBlocked)
                    ))
                }

                if (teamA.corners != 0 || teamB.corners != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.corner),
                            teamA.corners.toString(), MatchStatsBuilder.intPercentage(teamA.corners, teamB.corners),
                            teamB.corners.toString(), MatchStatsBuilder.intPercentage(teamB.corners, teamA.corners)
                    ))
                }

                if (teamA.offSides != 0 || teamB.offSides != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.offside),
                            teamA.offSides.toString(), MatchStatsBuilder.intPercentage(teamA.offSides, teamB.offSides),
                            teamB.offSides.toString(), MatchStatsBuilder.intPercentage(teamB.offSides, teamA.offSides)
                    ))
                }

                if (teamA.throwIn != 0 || teamB.throwIn != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.throwIn),
                            teamA.throwIn.toString(), MatchStatsBuilder.intPercentage(teamA.throwIn, teamB.throwIn),
                            teamB.throwIn.toString(), MatchStatsBuilder.intPercentage(teamB.throwIn, teamA.throwIn)
                    ))
                }

                if (teamA.fouls != 0 || teamB.fouls != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.fouls),
                            teamA.fouls.toString(), MatchStatsBuilder.intPercentage(teamA.fouls, teamB.fouls),
                            teamB.fouls.toString(), MatchStatsBuilder.intPercentage(teamB.fouls, teamA.fouls)
                    ))
                }

                if (teamA.freeKicks != 0 || teamB.freeKicks != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.freeKick),
                            teamA.freeKicks.toString(), MatchStatsBuilder.intPercentage(teamA.freeKicks, teamB.freeKicks),
                            teamB.freeKicks.toString(), MatchStatsBuilder.intPercentage(teamB.freeKicks, teamA.freeKicks)
                    ))
                }

                if (teamA.yellow != 0 || teamB.yellow != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.yellow_card),
                            teamA.yellow.toString(), MatchStatsBuilder.intPercentage(teamA.yellow, teamB.yellow),
                            teamB.yellow.toString(), MatchStatsBuilder.intPercentage(teamB.yellow, teamA.yellow)
                    ))
                }

                if (teamA.red != 0 || teamB.red != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.redCard),
                            teamA.red.toString(), MatchStatsBuilder.intPercentage(teamA.red, teamB.red),
                            teamB.red.toString(), MatchStatsBuilder.intPercentage(teamB.red, teamA.red)
                    ))
                }

                if (teamA.crosses != 0 || teamB.crosses != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.cross),
                            teamA.crosses.toString(), MatchStatsBuilder.intPercentage(teamA.crosses, teamB.crosses),
                            teamB.crosses.toString(), MatchStatsBuilder.intPercentage(teamB.crosses, teamA.crosses)
                    ))
                }

                if (teamA.counterAttacks != 0 || teamB.counterAttacks != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.counter_attacks),
                            teamA.counterAttacks.toString(), MatchStatsBuilder.intPercentage(teamA.counterAttacks, teamB.counterAttacks),
                            teamB.counterAttacks.toString(), MatchStatsBuilder.intPercentage(teamB.counterAttacks, teamA.counterAttacks)
                    ))
                }

                // From goalkeeper saves through treatments, the check uses && instead, so a row
                // appears only when both teams are non-zero. Saves of 4 and 2 give a row; saves of
                // 4 and 0 give none.
                if (teamA.goalkeeperSaves != 0 && teamB.goalkeeperSaves != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.goalkeeper_saves),
                            teamA.goalkeeperSaves.toString(), MatchStatsBuilder.intPercentage(teamA.goalkeeperSaves, teamB.goalkeeperSaves),
                            teamB.goalkeeperSaves.toString(), MatchStatsBuilder.intPercentage(teamB.goalkeeperSaves, teamA.goalkeeperSaves)
                    ))
                }

                if (teamA.goalKicks != 0 && teamB.goalKicks != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.goalki),
                            teamA.goalKicks.toString(), MatchStatsBuilder.intPercentage(teamA.goalKicks, teamB.goalKicks),
                            teamB.goalKicks.toString(), MatchStatsBuilder.intPercentage(teamB.goalKicks, teamA.goalKicks)
                    ))
                }

                if (teamA.shotsWood != 0 && teamB.shotsWood != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.shotsonwoord),
                            teamA.shotsWood.toString(), MatchStatsBuilder.intPercentage(teamA.shotsWood, teamB.shotsWood),
                            teamB.shotsWood.toString(), MatchStatsBuilder.intPercentage(teamB.shotsWood, teamA.shotsWood)
                    ))
                }

                if (teamA.treatments != 0 && teamB.treatments != 0) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        context.getString(R.string.treatments),
                            teamA.treatments.toString(), MatchStatsBuilder.intPercentage(teamA.treatments, teamB.treatments),
                            teamB.treatments.toString(), MatchStatsBuilder.intPercentage(teamB.treatments, teamA.treatments)
                    ))
                }

                // The parent item is added only after every check has run. Even when no row passed
                // its check, the section is still posted, with an empty child list.
                parentItems.add(MatchStatsParentRecyclerAdapter.AdapterItem(
                    childItems,
                    App.instance.getString(R.string.stats),
                    false
                ))
            }
        } catch (ex: Exception) {
            // A failure anywhere above leaves parentItems empty, since it is only filled at the
            // end, and any rows built so far are dropped.
            Log.e("exception", ex.message, ex)
        }

        // Posting happens outside the try, so observers get a value on every call, even after an
        // exception.
        statsItemsLive.postValue(parentItems)
    }
}
