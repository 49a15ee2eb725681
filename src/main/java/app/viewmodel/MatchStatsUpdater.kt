/*
 * Turns the view model's multiStats into lists of rows that compare two teams, and posts each list
 * to its own live-data field on the same view model. update() builds two sections itself: a
 * general statistics section and a goal-source section. Each of these needs stats that cover
 * exactly one season with exactly two team entries, and each is built inside its own try block and
 * posted after it, so an exception leaves that list empty but the later posts still run. The goal
 * ratio, goal source, shot, penalty, card and defense sections come from MatchStatsBuilder, and
 * the view model's multiStats is read again for each of them. The view model is the only shared
 * state; nothing is kept in this class between calls.
 */
package app.viewmodel

import app.matchstats.MatchStatsBuilder
import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsChildRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsParentRecyclerAdapter
import android.util.Log
import com.taltanix.bw.app.App

/**
 * Builds the match stats lists from the view model's MultiStats and posts them
 * to the view model's live data.
 */
class MatchStatsUpdater(private val viewModel: MatchStatsViewModel) {

    /**
     * Rebuilds every section from the current multiStats and posts eight lists in a fixed order:
     * seasonsLive, commentsLive, profileLive, replyLive, newsLive, stageNewsLive, teamNewsLive,
     * reportLive. Each post replaces what observers last got, even with an empty list when the
     * data does not have the single-season, two-team shape.
     */
    fun update() {
        // Read into a local so that, after the null check in the guard, allStats.teams can be used
        // without a safe call; the builder calls further down read viewModel.multiStats again
        // rather than this local.
        val allStats = viewModel.multiStats

        // --- Season stats: only built for a single season with exactly two teams ---
        val seasons = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        // Rows for the statistics section, in the order the checks below run; they reach the UI
        // only through the single parent item added at the end of the try block.
        val childItems = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        // Because the parent item is added as the last step, an exception partway through leaves
        // seasons empty, so a partial set of rows is never posted.
        try {
            // Guard: stats must exist, hold exactly one season, and that season must hold exactly
            // two team entries. Example: two seasons, or one season with three team entries, skips
            // the whole block and an empty list is posted. A null teams or seasons makes the ?.
            // chain yield null, which is not equal to 1, so that case skips too.
            if (allStats != null && allStats.teams?.seasons?.size == 1
                && allStats.teams?.seasons?.get(0)?.teamStats?.size == 2) {

                // App.instance provides the context used to resolve every row label from string
                // resources.
                val ctx = App.instance
                // The size check in the guard is what lets the !! and the indexes 0 and 1 pass;
                // the first entry supplies the first value and share of every row, the second
                // entry the other pair.
                val teamAStats = allStats.teams?.seasons?.get(0)?.teamStats!![0]
                val teamBStats = allStats.teams?.seasons?.get(0)?.teamStats!![1]

                // Every metric follows this pattern: a row is added only when both teams have the
                // value, so a metric missing on either side is dropped rather than shown
                // half-filled. The row holds the label, team A's value as text, intPercentage(A,
                // B), team B's value as text, then intPercentage(B, A); the two share calls take
                // the same pair, swapped.
                if (teamAStats.matchesWonHomePercentage != null && teamBStats.matchesWonHomePercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.matches_won_home_perc),
                        teamAStats.matchesWonHomePercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.matchesWonHomePercentage, teamBStats.matchesWonHomePercentage),
                        teamBStats.matchesWonHomePercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.matchesWonHomePercentage, teamAStats.matchesWonHomePercentage)
                    ))
                }
                // Same pattern as the row above; the order of these blocks is the order of the
                // rows in the section.
                if (teamAStats.matchesWonAwayPercentage != null && teamBStats.matchesWonAwayPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.matches_won_away_perc),
                        teamAStats.matchesWonAwayPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.matchesWonAwayPercentage, teamBStats.matchesWonAwayPercentage),
                        teamBStats.matchesWonAwayPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.matchesWonAwayPercentage, teamAStats.matchesWonAwayPercentage)
                    ))
                }
                // This metric and the next two are passed through unchanged as display text and
                // compared with stringPercentage instead of intPercentage; the !! on each use
                // relies on the null check in this same condition.
                if (teamAStats.goalsForPerMatch != null && teamBStats.goalsForPerMatch != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.goals_for_per_match),
                        teamAStats.goalsForPerMatch!!,
                        MatchStatsBuilder.stringPercentage(teamAStats.goalsForPerMatch!!, teamBStats.goalsForPerMatch!!),
                        teamBStats.goalsForPerMatch!!,
                        MatchStatsBuilder.stringPercentage(teamBStats.goalsForPerMatch!!, teamAStats.goalsForPerMatch!!)
                    ))
                }
                if (teamAStats.goalsAgainstInMatch != null && teamBStats.goalsAgainstInMatch != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.goals_against_per_match),
                        teamAStats.goalsAgainstInMatch!!,
                        MatchStatsBuilder.stringPercentage(teamAStats.goalsAgainstInMatch!!, teamBStats.goalsAgainstInMatch!!),
                        teamBStats.goalsAgainstInMatch!!,
                        MatchStatsBuilder.stringPercentage(teamBStats.goalsAgainstInMatch!!, teamAStats.goalsAgainstInMatch!!)
                    ))
                }
                if (teamAStats.averageGoalsInMatch != null && teamBStats.averageGoalsInMatch != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.average_goals_in_match),
                        teamAStats.averageGoalsInMatch!!,
                        MatchStatsBuilder.stringPercentage(teamAStats.averageGoalsInMatch!!, teamBStats.averageGoalsInMatch!!),
                        teamBStats.averageGoalsInMatch!!,
                        MatchStatsBuilder.stringPercentage(teamBStats.averageGoalsInMatch!!, teamAStats.averageGoalsInMatch!!)
                    ))
                }
                if (teamAStats.bothToScorePercentage != null && teamBStats.bothToScorePercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.both_to_score_perc),
                        teamAStats.bothToScorePercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.bothToScorePercentage, teamBStats.bothToScorePercentage),
                        teamBStats.bothToScorePercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.bothToScorePercentage, teamAStats.bothToScorePercentage)
                    ))
                }
                // Example: if team A has averagePossession and team B's is null, this row is
                // skipped and the next check still runs, so the section just has one row fewer.
                if (teamAStats.averagePossession != null && teamBStats.averagePossession != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.average_possession),
                        teamAStats.averagePossession.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.averagePossession, teamBStats.averagePossession),
                        teamBStats.averagePossession.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.averagePossession, teamAStats.averagePossession)
                    ))
                }
                if (teamAStats.wonFirstHalfPercentage != null && teamBStats.wonFirstHalfPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.won_first_half_percentage),
                        teamAStats.wonFirstHalfPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.wonFirstHalfPercentage, teamBStats.wonFirstHalfPercentage),
                        teamBStats.wonFirstHalfPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.wonFirstHalfPercentage, teamAStats.wonFirstHalfPercentage)
                    ))
                }
                if (teamAStats.wonSecondHalfPercentage != null && teamBStats.wonSecondHalfPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.won_second_half_percentage),
                        teamAStats.wonSecondHalfPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.wonSecondHalfPercentage, teamBStats.wonSecondHalfPercentage),
                        teamBStats.wonSecondHalfPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.wonSecondHalfPercentage, teamAStats.wonSecondHalfPercentage)
                    ))
                }
                if (teamAStats.goalInBothHalvesPercentage != null && teamBStats.goalInBothHalvesPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.goal_in_both_halves_percentage),
                        teamAStats.goalInBothHalvesPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.goalInBothHalvesPercentage, teamBStats.goalInBothHalvesPercentage),
                        teamBStats.goalInBothHalvesPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.goalInBothHalvesPercentage, teamAStats.goalInBothHalvesPercentage)
                    ))
                }
                if (teamAStats.firstGoalPercentage != null && teamBStats.firstGoalPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.first_goal_percentage),
                        teamAStats.firstGoalPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.firstGoalPercentage, teamBStats.firstGoalPercentage),
                        teamBStats.firstGoalPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.firstGoalPercentage, teamAStats.firstGoalPercentage)
                    ))
                }
                if (teamAStats.lastGoalPercentage != null && teamBStats.lastGoalPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.last_goal_percentage),
                        teamAStats.lastGoalPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.lastGoalPercentage, teamBStats.lastGoalPercentage),
                        teamBStats.lastGoalPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.lastGoalPercentage, teamAStats.lastGoalPercentage)
                    ))
                }
                if (teamAStats.wonWhen1x0UpPercentage != null && teamBStats.wonWhen1x0UpPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.won_when_1x0_up_percentage),
                        teamAStats.wonWhen1x0UpPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.wonWhen1x0UpPercentage, teamBStats.wonWhen1x0UpPercentage),
                        teamBStats.wonWhen1x0UpPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.wonWhen1x0UpPercentage, teamAStats.wonWhen1x0UpPercentage)
                    ))
                }
                if (teamAStats.wonWhen1x0DownPercentage != null && teamBStats.wonWhen1x0DownPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.won_when_1x0_down_percentage),
                        teamAStats.wonWhen1x0DownPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.wonWhen1x0DownPercentage, teamBStats.wonWhen1x0DownPercentage),
                        teamBStats.wonWhen1x0DownPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.wonWhen1x0DownPercentage, teamAStats.wonWhen1x0DownPercentage)
                    ))
                }
                if (teamAStats.totalCleanSheets != null && teamBStats.totalCleanSheets != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.total_clean_sheets),
                        teamAStats.totalCleanSheets.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.totalCleanSheets, teamBStats.totalCleanSheets),
                        teamBStats.totalCleanSheets.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.totalCleanSheets, teamAStats.totalCleanSheets)
                    ))
                }
                if (teamAStats.wonToNilPercentage != null && teamBStats.wonToNilPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.won_to_nil_percentage),
                        teamAStats.wonToNilPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.wonToNilPercentage, teamBStats.wonToNilPercentage),
                        teamBStats.wonToNilPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.wonToNilPercentage, teamAStats.wonToNilPercentage)
                    ))
                }
                if (teamAStats.concededOneOrMoreGoalsPercentage != null && teamBStats.concededOneOrMoreGoalsPercentage != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.conceded_one_or_more_goals_percentage),
                        teamAStats.concededOneOrMoreGoalsPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.concededOneOrMoreGoalsPercentage, teamBStats.concededOneOrMoreGoalsPercentage),
                        teamBStats.concededOneOrMoreGoalsPercentage.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.concededOneOrMoreGoalsPercentage, teamAStats.concededOneOrMoreGoalsPercentage)
                    ))
                }
                if (teamAStats.goalOutsideBoxPerc != null && teamBStats.goalOutsideBoxPerc != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.goal_outside_box_perc),
                        teamAStats.goalOutsideBoxPerc.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.goalOutsideBoxPerc, teamBStats.goalOutsideBoxPerc),
                        teamBStats.goalOutsideBoxPerc.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.goalOutsideBoxPerc, teamAStats.goalOutsideBoxPerc)
                    ))
                }
                if (teamAStats.directFreekick != null && teamBStats.directFreekick != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.direct_free_kick),
                        teamAStats.directFreekick.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.directFreekick, teamBStats.directFreekick),
                        teamBStats.directFreekick.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.directFreekick, teamAStats.directFreekick)
                    ))
                }
                // Last check in the section, so when both teams have this value it is always the
                // final row.
                if (teamAStats.lastGaspGoalsTeam != null && teamBStats.lastGaspGoalsTeam != null) {
                    childItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.last_gasp_goal),
                        teamAStats.lastGaspGoalsTeam.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.lastGaspGoalsTeam, teamBStats.lastGaspGoalsTeam),
                        teamBStats.lastGaspGoalsTeam.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.lastGaspGoalsTeam, teamAStats.lastGaspGoalsTeam)
                    ))
                }
                // Added whenever the guard passed, even if no metric qualified, which gives one
                // parent holding an empty child list; the goal-source section below instead uses
                // hasGoalStats to skip an empty parent.
                seasons.add(MatchStatsParentRecyclerAdapter.AdapterItem(childItems, App.instance.getString(R.string.statistics), false))
            }
        } catch (ex: Exception) {
            // Logs under the tag "exception" and carries on, so the post below still runs with
            // whatever seasons holds.
            Log.e("exception", ex.message, ex)
        }
        // Posted on every call: either the one parent item or an empty list, which clears a
        // section shown earlier.
        viewModel.seasonsLive.postValue(seasons)

        // --- Goal ratio stats ---
        viewModel.commentsLive.postValue(MatchStatsBuilder.buildGoalRatioStats(viewModel.multiStats))

        // --- Goal source / profile stats ---
        viewModel.profileLive.postValue(MatchStatsBuilder.buildGoalSourceStats(viewModel.multiStats))

        // --- Goal source stats (headGoalPerc / strikeGoalPerc) ---
        val multiStats = viewModel.multiStats
        // Separate row and parent lists, so the result of this section does not depend on the
        // statistics section above, and the reverse.
        val goalChildItems = ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>()
        val goalReplies = ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>()
        // Same catch-then-post structure as the statistics section: an exception here is logged
        // and the post after the block still runs.
        try {
            // Same single-season, two-team guard as above, applied to the local read just before
            // this block.
            if (multiStats != null && multiStats.teams?.seasons?.size == 1
                && multiStats.teams?.seasons?.get(0)?.teamStats?.size == 2) {

                val ctx = App.instance
                // Same team order as the statistics section: index 0 gives the first value and
                // share of each row, index 1 the other.
                val teamAStats = multiStats.teams?.seasons?.get(0)?.teamStats!![0]
                val teamBStats = multiStats.teams?.seasons?.get(0)?.teamStats!![1]
                // Set by either row below; it alone decides whether a parent item is created.
                var hasGoalStats = false

                // Example: headGoalPerc present for both teams and strikeGoalPerc null for team B
                // gives one row and hasGoalStats true, so a parent with one child is posted. If
                // each metric is missing for at least one side, goalReplies stays empty.
                if (teamAStats.headGoalPerc != null && teamBStats.headGoalPerc != null) {
                    goalChildItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.head_goal_perc),
                        teamAStats.headGoalPerc.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.headGoalPerc, teamBStats.headGoalPerc),
                        teamBStats.headGoalPerc.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.headGoalPerc, teamAStats.headGoalPerc)
                    ))
                    hasGoalStats = true
                }
                if (teamAStats.strikeGoalPerc != null && teamBStats.strikeGoalPerc != null) {
                    goalChildItems.add(MatchStatsChildRecyclerAdapter.AdapterItem(
                        ctx.getString(R.string.strike_goal_perc),
                        teamAStats.strikeGoalPerc.toString(),
                        MatchStatsBuilder.intPercentage(teamAStats.strikeGoalPerc, teamBStats.strikeGoalPerc),
                        teamBStats.strikeGoalPerc.toString(),
                        MatchStatsBuilder.intPercentage(teamBStats.strikeGoalPerc, teamAStats.strikeGoalPerc)
                    ))
                    hasGoalStats = true
                }
                // Unlike the statistics section, an empty child list produces no parent item.
                if (hasGoalStats) {
                    goalReplies.add(MatchStatsParentRecyclerAdapter.AdapterItem(goalChildItems, App.instance.getString(R.string.goal_source), false))
                }
            }
        } catch (ex: Exception) {
            // The parent is added only after both row checks, so a failure here leaves goalReplies
            // empty rather than partly filled.
            Log.e("exception", ex.message, ex)
        }
        // Posted on every call. The sections after this come straight from MatchStatsBuilder and
        // sit outside any try, so an exception from one of those calls leaves update() and the
        // posts after it do not happen.
        viewModel.replyLive.postValue(goalReplies)

        // --- Shot stats ---
        viewModel.newsLive.postValue(MatchStatsBuilder.buildShotStats(viewModel.multiStats))

        // --- Penalty stats ---
        viewModel.stageNewsLive.postValue(MatchStatsBuilder.buildPenaltyStats(viewModel.multiStats))

        // --- Card stats ---
        viewModel.teamNewsLive.postValue(MatchStatsBuilder.buildCardStats(viewModel.multiStats))

        // --- Defense stats ---
        viewModel.reportLive.postValue(MatchStatsBuilder.buildDefenseStats(viewModel.multiStats))
    }
}
