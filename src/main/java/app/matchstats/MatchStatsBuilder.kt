/*
 * Turns one season-statistics object for two teams into grouped rows for a parent/child recycler
 * list. Each public builder makes at most one titled section of head-to-head rows. Every builder
 * runs the same shape check first: exactly one season holding exactly two team entries. It treats
 * the first entry as the left team and the second as the right, and adds a child row for a metric
 * only when both teams have a value. A row holds a localized label, each team's raw value as text
 * and a bar percentage from one of the three helpers, which scale each side against the larger
 * value of the pair. The builders share no state and return a fresh list, which is empty when the
 * shape check fails, no metric is present on both sides, or an exception is thrown while building.
 */
package app.matchstats

import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.stats.MultiStats
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsChildRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsParentRecyclerAdapter
import android.util.Log
import com.taltanix.bw.app.App

object MatchStatsBuilder {

    /**
     * Scales valueA against the larger of the two values and truncates toward zero, so the larger
     * side of a pair always maps to 100. For example, (1.5, 2.0) gives 1.5 * 100 / 2.0 = 75, while
     * (2.0, 1.5) gives 100.
     */
    @JvmStatic
    fun floatPercentage(valueA: Float?, valueB: Float?): Int {
        // A null on either side gives 0 for the caller's bar instead of throwing; the builders
        // check for null before calling, so there this branch acts only as a fallback.
        return if (valueA != null && valueB != null) {
            val max = Math.max(valueA, valueB)
            // When the larger value is not positive, for example (0, 0), the guard returns 0
            // instead of dividing by zero.
            if (max > 0) (valueA * 100 / max).toInt() else 0
        } else {
            0
        }
    }

    /**
     * Same scaling as floatPercentage but in integer arithmetic, so the division truncates: (3, 5)
     * gives 300 / 5 = 60, (2, 3) gives 200 / 3 = 66, and the larger value maps to 100.
     */
    @JvmStatic
    fun intPercentage(valueA: Int?, valueB: Int?): Int {
        return if (valueA != null && valueB != null) {
            val max = Math.max(valueA, valueB)
            // Multiplying by 100 before dividing keeps the whole percent. Dividing first would
            // give 0 for any valueA smaller than max, because integer division truncates.
            if (max > 0) valueA * 100 / max else 0
        } else {
            0
        }
    }

    /**
     * Parses both strings as decimals and shifts them two places into integers, then hands them to
     * intPercentage, so up to two decimal places affect the ratio. For example, ("0.5", "2")
     * becomes (50, 200) and gives 25.
     */
    @JvmStatic
    fun stringPercentage(valueA: String?, valueB: String?): Int {
        return if (valueA != null && valueB != null) {
            intPercentage((valueA.toDouble() * 100).toInt(), (valueB.toDouble() * 100).toInt())
        } else {
            0
        }
    }

    /**
     * Build List of Adapter's Item (Card Stats)
     */
    @JvmStatic
    fun buildCardStats(stats: MultiStats?): ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem> {
        // Outer list handed to the parent adapter and returned; it gets at most one section, added
        // only at the very end.
        val itemList = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        // Rows for the card section, collected in the order the checks below run.
        val statItemList = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Any row that is added sets this flag. The titled section is appended only when it is
        // true, so a section with no rows is never created.
        var available = false // are yellow/red card stats available?
        // An exception here skips all remaining work, including a parse failure inside
        // stringPercentage. Because the section is appended only after every row is built, a
        // failure part-way leaves itemList empty rather than holding a partial section.
        try {
            // Shape check: the stats tree must hold exactly one season whose teamStats list has
            // exactly two entries. Any other shape, including null at any level, returns an empty
            // list without logging.
            if (stats != null && stats.teams != null && stats.teams!!.seasons != null &&
                    stats.teams!!.seasons!!.size == 1 && // should have only 1 season
                    stats.teams!!.seasons!![0] != null &&
                    stats.teams!!.seasons!![0]?.teamStats?.size == 2) { // should exist stats of 2 teams

                // Labels and the section title are resolved from the application instance's string
                // resources.
                val activity = App.instance
                // Index 0 is always the left column and index 1 the right, so each row's first
                // text and percentage belong to teamA.
                val teamA = stats.teams!!.seasons!![0].teamStats!![0]
                val teamB = stats.teams!!.seasons!![0].teamStats!![1]
                // total yellow cards
                if (teamA.totalYellowCard != null && teamB.totalYellowCard != null) {
                    // Each metric is added only when both teams report it, so a row never shows
                    // one side blank.
                    available = true
                    // Row arguments run label, teamA text, teamA percentage, teamB text, teamB
                    // percentage. The two percentages call the helper with swapped operands, so 3
                    // and 5 yellow cards give teamA 60 and teamB 100.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.cards_stats_yellow)
                            , teamA.totalYellowCard.toString()
                            , intPercentage(teamA.totalYellowCard!!, teamB.totalYellowCard!!)
                            , teamB.totalYellowCard!!.toString()
                            , intPercentage(teamB.totalYellowCard!!, teamA.totalYellowCard!!)))
                }
                // total red cards
                if (teamA.totalRedCard != null && teamB.totalRedCard != null) {
                    available = true
                    // Red card totals use integer scaling; when both teams have 0, the max > 0
                    // guard gives both bars 0.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.cards_stats_red)
                            , teamA.totalRedCard.toString()
                            , intPercentage(teamA.totalRedCard!!, teamB.totalRedCard!!)
                            , teamB.totalRedCard!!.toString()
                            , intPercentage(teamB.totalRedCard!!, teamA.totalRedCard!!)))
                }
                // total yellow and red cards per game
                if (teamA.totalCardsYellowRedPerGamePercentage != null && teamB.totalCardsYellowRedPerGamePercentage != null) {
                    available = true
                    // The per-game card figure is a Float, so floatPercentage is used and the
                    // shown text is the float's own toString, such as 2.5 for 2.5f.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.cards_stats_yellow_and_red_per_game)
                            , teamA.totalCardsYellowRedPerGamePercentage.toString()
                            , floatPercentage(teamA.totalCardsYellowRedPerGamePercentage!!, teamB.totalCardsYellowRedPerGamePercentage!!)
                            , teamB.totalCardsYellowRedPerGamePercentage!!.toString()
                            , floatPercentage(teamB.totalCardsYellowRedPerGamePercentage!!, teamA.totalCardsYellowRedPerGamePercentage!!)))
                }
                // Foul Given per game
                if (teamA.foulCommitPerGame != null && teamB.foulCommitPerGame != null) {
                    available = true
                    // Fouls per game are Floats: with 12.0 and 16.0, teamA gets 75 and teamB 100.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.cards_stats_foul_given)
                            , teamA.foulCommitPerGame.toString()
                            , floatPercentage(teamA.foulCommitPerGame!!, teamB.foulCommitPerGame!!)
                            , teamB.foulCommitPerGame!!.toString()
                            , floatPercentage(teamB.foulCommitPerGame!!, teamA.foulCommitPerGame!!)))
                }
                // Opponent Foul given
                if (teamA.commitedByOppositionInMatch != null && teamB.commitedByOppositionInMatch != null) {
                    available = true
                    // This value is text, so stringPercentage parses it and the string itself is
                    // shown unchanged. For example, "1.5" against "3" becomes 150 and 300, giving
                    // 50 for teamA and 100 for teamB.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.cards_stats_opponent_foul_given)
                            , teamA.commitedByOppositionInMatch.toString()
                            , stringPercentage(teamA.commitedByOppositionInMatch!!, teamB.commitedByOppositionInMatch!!)
                            , teamB.commitedByOppositionInMatch!!.toString()
                            , stringPercentage(teamB.commitedByOppositionInMatch!!, teamA.commitedByOppositionInMatch!!)))
                }
                // Build AdapterItem with List<AdaptermItem>
                if (available) itemList.add(MatchStatsParentRecyclerAdapter.AdapterItem(statItemList
                        , App.instance.getString(R.string.cards_stats_title), false))
            }
        } catch (e: Exception) {
            // Logs the stack trace under the tag "exception"; the card section is dropped and the
            // empty itemList is returned.
            Log.e("exception", e.message, e)
        }
        // Either empty or holding the single card section.
        return itemList
    }

    /**
     * Build List of Adapter's Item (Goal Ratio Stats)
     */
    @JvmStatic
    fun buildGoalRatioStats(stats: MultiStats?): ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem> {
        // Goal ratio builder, following the same build-then-append pattern as buildCardStats, with
        // one row per fixed minute range.
        val itemList = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        val statItemList = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Gates the goal ratio section exactly as the card flag gates the card section.
        var available = false // are goal ratio stats available?
        try {
            // Same shape check as the other builders. It is repeated in each one, so a change to
            // the accepted shape must be made in every builder.
            if (stats != null && stats.teams != null && stats.teams!!.seasons != null &&
                    stats.teams!!.seasons!!.size == 1 && // should have only 1 season
                    stats.teams!!.seasons!![0] != null &&
                    stats.teams!!.seasons!![0]?.teamStats?.size == 2) { // should exist stats of 2 teams

                val activity = App.instance
                // teamA and teamB come from the same index positions as in the other builders,
                // keeping the left and right columns consistent across sections.
                val teamA = stats.teams!!.seasons!![0].teamStats!![0]
                val teamB = stats.teams!!.seasons!![0].teamStats!![1]
                // min 1 - 15
                if (teamA.goalRatioMinute1x15 != null && teamB.goalRatioMinute1x15 != null) {
                    // Each bar compares the two teams within one interval, not an interval against
                    // the team's other intervals: 4 and 2 goals in minutes 1 to 15 give bars 100
                    // and 50.
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_ratio_stats_1x15)
                            , teamA.goalRatioMinute1x15.toString()
                            , intPercentage(teamA.goalRatioMinute1x15!!, teamB.goalRatioMinute1x15!!)
                            , teamB.goalRatioMinute1x15!!.toString()
                            , intPercentage(teamB.goalRatioMinute1x15!!, teamA.goalRatioMinute1x15!!)))
                }
                // min 16 - 30
                if (teamA.goalRatioMinute16x30 != null && teamB.goalRatioMinute16x30 != null) {
                    // Every interval row uses intPercentage, so each range is scaled on its own
                    // and the bars of different rows do not share a scale.
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_ratio_stats_16x30)
                            , teamA.goalRatioMinute16x30.toString()
                            , intPercentage(teamA.goalRatioMinute16x30!!, teamB.goalRatioMinute16x30!!)
                            , teamB.goalRatioMinute16x30!!.toString()
                            , intPercentage(teamB.goalRatioMinute16x30!!, teamA.goalRatioMinute16x30!!)))
                }
                // min 31 - 45
                if (teamA.goalRatioMinute31x45 != null && teamB.goalRatioMinute31x45 != null) {
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_ratio_stats_31x45)
                            , teamA.goalRatioMinute31x45.toString()
                            , intPercentage(teamA.goalRatioMinute31x45!!, teamB.goalRatioMinute31x45!!)
                            , teamB.goalRatioMinute31x45!!.toString()
                            , intPercentage(teamB.goalRatioMinute31x45!!, teamA.goalRatioMinute31x45!!)))
                }
                // min 46 - 60
                if (teamA.goalRatioMinute46x60 != null && teamB.goalRatioMinute46x60 != null) {
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_ratio_stats_46x60)
                            , teamA.goalRatioMinute46x60.toString()
                            , intPercentage(teamA.goalRatioMinute46x60!!, teamB.goalRatioMinute46x60!!)
                            , teamB.goalRatioMinute46x60!!.toString()
                            , intPercentage(teamB.goalRatioMinute46x60!!, teamA.goalRatioMinute46x60!!)))
                }
                // min 61 - 75
                if (teamA.goalRatioMinute61x75 != null && teamB.goalRatioMinute61x75 != null) {
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_ratio_stats_61x75)
                            , teamA.goalRatioMinute61x75.toString()
                            , intPercentage(teamA.goalRatioMinute61x75!!, teamB.goalRatioMinute61x75!!)
                            , teamB.goalRatioMinute61x75!!.toString()
                            , intPercentage(teamB.goalRatioMinute61x75!!, teamA.goalRatioMinute61x75!!)))
                }
                // min 76 - 90
                if (teamA.goalRatioMinute76x90 != null && teamB.goalRatioMinute76x90 != null) {
                    // Rows are appended in time order, so the row list runs from the first
                    // interval to the last.
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_ratio_stats_76x90)
                            , teamA.goalRatioMinute76x90.toString()
                            , intPercentage(teamA.goalRatioMinute76x90!!, teamB.goalRatioMinute76x90!!)
                            , teamB.goalRatioMinute76x90!!.toString()
                            , intPercentage(teamB.goalRatioMinute76x90!!, teamA.goalRatioMinute76x90!!)))
                }
                // Build AdapterItem with List<AdaptermItem>
                if (available) itemList.add(MatchStatsParentRecyclerAdapter.AdapterItem(statItemList
                        , App.instance.getString(R.string.goal_ratio_stats_title), false))
            }
        } catch (e: Exception) {
            // A failure in any interval drops the whole goal ratio section, not only that row.
            Log.e("exception", e.message, e)
        }
        // Either empty or holding the single goal ratio section.
        return itemList
    }

    /**
     * Build List of Adapter's Item (Goal Source(Subbed Player) Stats)
     */
    @JvmStatic
    fun buildGoalSourceStats(stats: MultiStats?): ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem> {
        // Goal source builder: starting-player share, substitute share and opponents' own goals,
        // each compared between the two teams.
        val itemList = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        val statItemList = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Gates the goal source section; it stays false when none of the three metrics is present
        // for both teams.
        var available = false // are goal source stats available?
        try {
            // Same one-season, two-team shape check as the other builders.
            if (stats != null && stats.teams != null && stats.teams!!.seasons != null &&
                    stats.teams!!.seasons!!.size == 1 && // should have only 1 season
                    stats.teams!!.seasons!![0] != null &&
                    stats.teams!!.seasons!![0]?.teamStats?.size == 2) { // should exist stats of 2 teams

                val activity = App.instance
                val teamA = stats.teams!!.seasons!![0].teamStats!![0]
                val teamB = stats.teams!!.seasons!![0].teamStats!![1]
                // Goal by Starting Players
                if (teamA.totalGoalsStartingPlayersPercentage != null && teamB.totalGoalsStartingPlayersPercentage != null) {
                    // These percentage values are integers, so shares of 60 and 45 give bars 100
                    // and 75, since 4500 / 60 = 75.
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_source_starting_player)
                            , teamA.totalGoalsStartingPlayersPercentage.toString()
                            , intPercentage(teamA.totalGoalsStartingPlayersPercentage!!, teamB.totalGoalsStartingPlayersPercentage!!)
                            , teamB.totalGoalsStartingPlayersPercentage!!.toString()
                            , intPercentage(teamB.totalGoalsStartingPlayersPercentage!!, teamA.totalGoalsStartingPlayersPercentage!!)))
                }
                // Goal by Subed Players
                if (teamA.totalGoalsSubbedPlayersPercentage != null && teamB.totalGoalsSubbedPlayersPercentage != null) {
                    // Substitute share is scaled separately from the starting share, so each row's
                    // larger value takes the full bar even when its raw number is small.
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_source_subed_player)
                            , teamA.totalGoalsSubbedPlayersPercentage.toString()
                            , intPercentage(teamA.totalGoalsSubbedPlayersPercentage!!, teamB.totalGoalsSubbedPlayersPercentage!!)
                            , teamB.totalGoalsSubbedPlayersPercentage!!.toString()
                            , intPercentage(teamB.totalGoalsSubbedPlayersPercentage!!, teamA.totalGoalsSubbedPlayersPercentage!!)))
                }
                // Owngoal by Opposition Team
                if (teamA.ownGoalsByOppositionTeams != null && teamB.ownGoalsByOppositionTeams != null) {
                    // Own goals by opponents arrive as text and go through stringPercentage.
                    // Non-numeric text throws and empties the whole goal source section.
                    available = true
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.goal_source_owngoal_opponent)
                            , teamA.ownGoalsByOppositionTeams.toString()
                            , stringPercentage(teamA.ownGoalsByOppositionTeams!!, teamB.ownGoalsByOppositionTeams!!)
                            , teamB.ownGoalsByOppositionTeams!!.toString()
                            , stringPercentage(teamB.ownGoalsByOppositionTeams!!, teamA.ownGoalsByOppositionTeams!!)))
                }
                // Build AdapterItem with List<AdaptermItem>
                if (available) itemList.add(MatchStatsParentRecyclerAdapter.AdapterItem(statItemList
                        , App.instance.getString(R.string.goal_source_title), false))
            }
        } catch (e: Exception) {
            // Logs and falls through to return the list, which is still empty at this point.
            Log.e("exception", e.message, e)
        }
        // Either empty or holding the single goal source section.
        return itemList
    }

    /**
     * Build List of Adapter's Item (Defense Stats)
     */
    @JvmStatic
    fun buildDefenseStats(stats: MultiStats?): ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem> {
        // Defense builder, which mixes all three helpers because its metrics arrive as text, Float
        // and Int.
        val itemList = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        val statItemList = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Gates the defense section with the same rule as the other builders.
        var available = false // are defense stats available?
        try {
            // Same shape check; a season list of two or more entries is rejected, not trimmed to
            // the first.
            if (stats != null && stats.teams != null && stats.teams!!.seasons != null &&
                    stats.teams!!.seasons!!.size == 1 && // should have only 1 season
                    stats.teams!!.seasons!![0] != null &&
                    stats.teams!!.seasons!![0]?.teamStats?.size == 2) { // should exist stats of 2 teams

                val activity = App.instance
                val teamA = stats.teams!!.seasons!![0].teamStats!![0]
                val teamB = stats.teams!!.seasons!![0].teamStats!![1]
                // Defensive Error - inMatch
                if (teamA.defensiveErrorsInMatch != null && teamB.defensiveErrorsInMatch != null) {
                    available = true
                    // Defensive errors are text; "0" for both teams becomes 0 and 0, and the guard
                    // returns 0 for both bars.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.defense_stats_defensive_error_inMatch)
                            , teamA.defensiveErrorsInMatch.toString()
                            , stringPercentage(teamA.defensiveErrorsInMatch!!, teamB.defensiveErrorsInMatch!!)
                            , teamB.defensiveErrorsInMatch!!.toString()
                            , stringPercentage(teamB.defensiveErrorsInMatch!!, teamA.defensiveErrorsInMatch!!)))
                }
                // Corners Taken per Game
                if (teamA.cornerTakenPerGame != null && teamB.cornerTakenPerGame != null) {
                    available = true
                    // Corners per game are Floats: 5.0 and 4.0 give teamA 100 and teamB 80.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.defense_stats_corner_taken_per_game)
                            , teamA.cornerTakenPerGame.toString()
                            , floatPercentage(teamA.cornerTakenPerGame!!, teamB.cornerTakenPerGame!!)
                            , teamB.cornerTakenPerGame!!.toString()
                            , floatPercentage(teamB.cornerTakenPerGame!!, teamA.cornerTakenPerGame!!)))
                }
                // Offside per Game
                if (teamA.offsidePerGame != null && teamB.offsidePerGame != null) {
                    available = true
                    // Offsides per game go through intPercentage, so these values are whole
                    // numbers and the shown text has no decimal part.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.defense_stats_time_ofside_per_game)
                            , teamA.offsidePerGame.toString()
                            , intPercentage(teamA.offsidePerGame!!, teamB.offsidePerGame!!)
                            , teamB.offsidePerGame!!.toString()
                            , intPercentage(teamB.offsidePerGame!!, teamA.offsidePerGame!!)))
                }
                // Build AdapterItem with List<AdaptermItem>
                if (available) itemList.add(MatchStatsParentRecyclerAdapter.AdapterItem(statItemList
                        , App.instance.getString(R.string.defense_stats_title), false))
            }
        } catch (e: Exception) {
            // Any failure, including an unparsable defensive-error string, drops the defense
            // section.
            Log.e("exception", e.message, e)
        }
        // Either empty or holding the single defense section.
        return itemList
    }

    /**
     * Build List of Adapter's Item (Penalty Stats)
     */
    @JvmStatic
    fun buildPenaltyStats(stats: MultiStats?): ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem> {
        // Penalty builder, comparing penalty goals, success rate, penalties given away and save
        // rate.
        val itemList = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        val statItemList = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Gates the penalty section; any one metric present for both teams is enough to create it.
        var available = false // are penalty stats available?
        try {
            // Same shape check as the other builders.
            if (stats != null && stats.teams != null && stats.teams!!.seasons != null &&
                    stats.teams!!.seasons!!.size == 1 && // should have only 1 season
                    stats.teams!!.seasons!![0] != null &&
                    stats.teams!!.seasons!![0]?.teamStats?.size == 2) { // should exist stats of 2 teams

                val activity = App.instance
                val teamA = stats.teams!!.seasons!![0].teamStats!![0]
                val teamB = stats.teams!!.seasons!![0].teamStats!![1]
                // Penalty Goals
                if (teamA.penaltyGoals != null && teamB.penaltyGoals != null) {
                    available = true
                    // Penalty goals are integer counts: 2 and 4 give bars 50 and 100.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.penalty_stats_penaltyGoals)
                            , teamA.penaltyGoals.toString()
                            , intPercentage(teamA.penaltyGoals!!, teamB.penaltyGoals!!)
                            , teamB.penaltyGoals!!.toString()
                            , intPercentage(teamB.penaltyGoals!!, teamA.penaltyGoals!!)))
                }
                // Penalty- Success Rate Percentage
                if (teamA.penaltySuccessRatePercentage != null && teamB.penaltySuccessRatePercentage != null) {
                    available = true
                    // The success rate is text: "75" and "50" become 7500 and 5000, giving bars
                    // 100 and 66 after truncation.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.penalty_stats_penaltySuccessRate)
                            , teamA.penaltySuccessRatePercentage.toString()
                            , stringPercentage(teamA.penaltySuccessRatePercentage!!, teamB.penaltySuccessRatePercentage!!)
                            , teamB.penaltySuccessRatePercentage!!.toString()
                            , stringPercentage(teamB.penaltySuccessRatePercentage!!, teamA.penaltySuccessRatePercentage!!)))
                }
                // Penalty- Penalty Commit
                if (teamA.penaltyCommit != null && teamB.penaltyCommit != null) {
                    available = true
                    // Penalties given away are integer counts scaled with intPercentage, so the
                    // team that gave away more gets the full bar.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.penalty_stats_penaltyGiven)
                            , teamA.penaltyCommit.toString()
                            , intPercentage(teamA.penaltyCommit!!, teamB.penaltyCommit!!)
                            , teamB.penaltyCommit!!.toString()
                            , intPercentage(teamB.penaltyCommit!!, teamA.penaltyCommit!!)))
                }
                // Penalty- Penalty Save Rate
                if (teamA.penaltySaveRate != null && teamB.penaltySaveRate != null) {
                    available = true
                    // The save rate is text and follows the same two-decimal parsing as the
                    // success rate.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.penalty_stats_penaltySaveRate)
                            , teamA.penaltySaveRate.toString()
                            , stringPercentage(teamA.penaltySaveRate!!, teamB.penaltySaveRate!!)
                            , teamB.penaltySaveRate!!.toString()
                            , stringPercentage(teamB.penaltySaveRate!!, teamA.penaltySaveRate!!)))
                }
                // Build AdapterItem with List<AdaptermItem>
                if (available) itemList.add(MatchStatsParentRecyclerAdapter.AdapterItem(statItemList
                        , App.instance.getString(R.string.penalty_stats_title), false))
            }
        } catch (e: Exception) {
            // An exception from either text-based rate drops the whole penalty section.
            Log.e("exception", e.message, e)
        }
        // Either empty or holding the single penalty section.
        return itemList
    }

    /**
     * Build List of Adapter's Item (Shot Stats)
     */
    @JvmStatic
    fun buildShotStats(stats: MultiStats?): ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem> {
        // Shot builder, comparing shots on and off target per game, shots on target per goal and
        // woodwork hits.
        val itemList = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        val statItemList = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Gates the shot section with the same rule as the other builders.
        var available = false // are shot stats available?
        try {
            // Same shape check as the other builders.
            if (stats != null && stats.teams != null && stats.teams!!.seasons != null &&
                    stats.teams!!.seasons!!.size == 1 && // should have only 1 season
                    stats.teams!!.seasons!![0] != null &&
                    stats.teams!!.seasons!![0]?.teamStats?.size == 2) { // should exist stats of 2 teams

                val activity = App.instance
                val teamA = stats.teams!!.seasons!![0].teamStats!![0]
                val teamB = stats.teams!!.seasons!![0].teamStats!![1]
                // Shot on per Game
                if (teamA.shotonPerGame != null && teamB.shotonPerGame != null) {
                    available = true
                    // Shots on target per game go through intPercentage, so the values are whole
                    // numbers here.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.shot_stats_shotonPerGame)
                            , teamA.shotonPerGame.toString()
                            , intPercentage(teamA.shotonPerGame!!, teamB.shotonPerGame!!)
                            , teamB.shotonPerGame!!.toString()
                            , intPercentage(teamB.shotonPerGame!!, teamA.shotonPerGame!!)))
                }
                // Shot off per Game
                if (teamA.shotoffPerGame != null && teamB.shotoffPerGame != null) {
                    available = true
                    // Shots off target per game are scaled on their own, independent of the
                    // on-target row.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.shot_stats_shotoffPerGame)
                            , teamA.shotoffPerGame.toString()
                            , intPercentage(teamA.shotoffPerGame!!, teamB.shotoffPerGame!!)
                            , teamB.shotoffPerGame!!.toString()
                            , intPercentage(teamB.shotoffPerGame!!, teamA.shotoffPerGame!!)))
                }
                // Shot on per Goal
                if (teamA.shotsonPerGoal != null && teamB.shotsonPerGoal != null) {
                    available = true
                    // Shots on target per goal is a Float: 4.0 and 5.0 give teamA 80 and teamB
                    // 100, so the larger ratio takes the full bar.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.shot_stats_shotonPerGoal)
                            , teamA.shotsonPerGoal.toString()
                            , floatPercentage(teamA.shotsonPerGoal!!, teamB.shotsonPerGoal!!)
                            , teamB.shotsonPerGoal!!.toString()
                            , floatPercentage(teamB.shotsonPerGoal!!, teamA.shotsonPerGoal!!)))
                }
                // woodwork
                if (teamA.woodwork != null && teamB.woodwork != null) {
                    available = true
                    // Woodwork hits are integer counts; 0 for both teams gives 0 for both bars.
                    statItemList.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                            activity.getString(R.string.shot_stats_woodwork)
                            , teamA.woodwork.toString()
                            , intPercentage(teamA.woodwork!!, teamB.woodwork!!)
                            , teamB.woodwork!!.toString()
                            , intPercentage(teamB.woodwork!!, teamA.woodwork!!)))
                }
                // Build AdapterItem with List<AdaptermItem>
                if (available) itemList.add(MatchStatsParentRecyclerAdapter.AdapterItem(statItemList
                        , App.instance.getString(R.string.shot_stats_title), false))
            }
        } catch (e: Exception) {
            // Logs and returns without the shot section.
            Log.e("exception", e.message, e)
        }
        // Either empty or holding the single shot section.
        return itemList
    }

}
