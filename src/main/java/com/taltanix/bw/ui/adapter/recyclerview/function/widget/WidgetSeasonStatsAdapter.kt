/*
 * Shows a card comparing two seasons on four figures: matches won at home, matches won away,
 * average goals per match, and how often both teams score. The adapter holds one
 * WidgetSeasonStats, reports one row only when it has two seasons, and hands that item to its
 * ViewHolder on bind. The holder asks TeamOrderHelper which season goes in the away column and
 * which in the home column for the current sport. It then fills each figure's pair of labels and
 * bars, and posts a bus event when "see all" is tapped.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.TeamOrderHelper
import app.sport.view.SportViewHolder
import app.ui.binding2.WidgetSeasonStatsBinding
import com.taltanix.bw.data.models.widget.WidgetSeasonStats
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusEventOnSeeAllSeasonStats

/**
 * Acts as the RecyclerView adapter for a single card, so getItemCount, setItems and
 * onBindViewHolder all work off the one stored item.
 */
class WidgetSeasonStatsAdapter(private val sportInterface: SportInterface): SportViewHolder() {

    /**
     * Last non-null value given to setItems; while it stays null, getItemCount returns 0 and no
     * holder is bound.
     */
    private var item: WidgetSeasonStats? = null

    override fun getItemCount(): Int {
        // A single card, shown only when exactly two seasons are available
        if (item == null || item?.seasons == null || item?.seasons?.size != 2) return 0
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(item)
    }

    /**
     * A null argument is ignored, so the previous item stays on screen and nothing is refreshed; a
     * non-null one replaces it and rebinds the whole card.
     */
    fun setItems(item: WidgetSeasonStats?) {
        if (item != null) {
            this.item = item
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WidgetSeasonStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sportInterface
        )
    }

    class ViewHolder(private val binding: WidgetSeasonStatsBinding, private val sportInterface: SportInterface) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Picks one of two drawable resources for a bar; isDark chooses the first, so the season
         * with the bigger value on a figure gets a different bar style from the other.
         */
        private fun getProgressDrawable(context: Context, isDark: Boolean): Drawable? {
            return ContextCompat.getDrawable(context, if (isDark) 2131231387 else 2131231386)
        }

        /**
         * The two !! assertions depend on getItemCount: a holder is only bound when item is
         * non-null and has exactly two seasons, so both indexes below stay inside the list.
         */
        fun setBinding(item: WidgetSeasonStats?) {
            val context = binding.root.context

            val seasons = item!!.seasons!!
            val averageGoalsInMatchMax = item.getAverageGoalsInMatchMax()
            val homeMatchesWonPercentageMax = item.getHomeMatchesWonPercentageMax()
            val awayMatchesWonPercentageMax = item.getAwayMatchesWonPercentageMax()
            val homeBiggerIndex = item.getHomeMatchesWonPercentageBiggerIndex()
            val awayBiggerIndex = item.getAwayMatchesWonPercentageBiggerIndex()
            val bothToScorePercentageMax = item.getBothToScorePercentageMax()
            val averageBiggerIndex = item.getAverageGoalsInMatchBiggerIndex()
            val bothScoreBiggerIndex = item.getBothToScorePercentageBiggerIndex()

            // Both indexes come from the sport, so one sport may put seasons[0] in the away column
            // and another in the home column; every row below reads through these two indexes.
            val awayIndex = TeamOrderHelper.getAwayIndex(sportInterface.getSport())
            val homeIndex = TeamOrderHelper.getHomeIndex(sportInterface.getSport())

            binding.homeMatchesWon.title.text = context.getText(2131952829)
            binding.homeMatchesWon.awayValue.text = seasons[awayIndex].matchesWonHomePercentage.toString()
            binding.homeMatchesWon.homeValue.text = seasons[homeIndex].matchesWonHomePercentage.toString()
            // Both bars of a figure are scaled against the same maximum taken over the two
            // seasons, so their lengths can be compared directly.
            binding.homeMatchesWon.awayProgress.progress = seasons[awayIndex].getMatchesWonPercentageProgress(seasons[awayIndex].matchesWonHomePercentage, homeMatchesWonPercentageMax)
            binding.homeMatchesWon.homeProgress.progress = seasons[homeIndex].getMatchesWonPercentageProgress(seasons[homeIndex].matchesWonHomePercentage, homeMatchesWonPercentageMax)
            // Example: if homeBiggerIndex is 1 and homeIndex is 1, the home bar gets isDark = true
            // and the away bar gets false; if the bigger index matches neither column, both bars
            // get false.
            binding.homeMatchesWon.awayProgress.progressDrawable = getProgressDrawable(context, homeBiggerIndex == awayIndex)
            binding.homeMatchesWon.homeProgress.progressDrawable = getProgressDrawable(context, homeBiggerIndex == homeIndex)

            binding.awayMatchesWon.title.text = context.getText(2131952769)
            binding.awayMatchesWon.awayValue.text = seasons[awayIndex].matchesWonAwayPercentage.toString()
            binding.awayMatchesWon.homeValue.text = seasons[homeIndex].matchesWonAwayPercentage.toString()
            binding.awayMatchesWon.awayProgress.progress = seasons[awayIndex].getMatchesWonPercentageProgress(seasons[awayIndex].matchesWonAwayPercentage, awayMatchesWonPercentageMax)
            binding.awayMatchesWon.homeProgress.progress = seasons[homeIndex].getMatchesWonPercentageProgress(seasons[homeIndex].matchesWonAwayPercentage, awayMatchesWonPercentageMax)
            binding.awayMatchesWon.awayProgress.progressDrawable = getProgressDrawable(context, awayBiggerIndex == awayIndex)
            binding.awayMatchesWon.homeProgress.progressDrawable = getProgressDrawable(context, awayBiggerIndex == homeIndex)

            binding.averageGoals.title.text = context.getText(2131952768)
            // averageGoalsInMatch is assigned as it is, with no toString, unlike the percentage
            // figures in the other rows.
            binding.averageGoals.awayValue.text = seasons[awayIndex].averageGoalsInMatch
            binding.averageGoals.homeValue.text = seasons[homeIndex].averageGoalsInMatch
            binding.averageGoals.awayProgress.progress = seasons[awayIndex].getAverageGoalsInMatchProgress(averageGoalsInMatchMax)
            binding.averageGoals.homeProgress.progress = seasons[homeIndex].getAverageGoalsInMatchProgress(averageGoalsInMatchMax)
            binding.averageGoals.awayProgress.progressDrawable = getProgressDrawable(context, averageBiggerIndex == awayIndex)
            binding.averageGoals.homeProgress.progressDrawable = getProgressDrawable(context, averageBiggerIndex == homeIndex)

            binding.bothToScore.title.text = context.getText(2131952772)
            binding.bothToScore.awayValue.text = seasons[awayIndex].bothToScorePercentage.toString()
            binding.bothToScore.homeValue.text = seasons[homeIndex].bothToScorePercentage.toString()
            binding.bothToScore.awayProgress.progress = seasons[awayIndex].getBothToScoreProgress(bothToScorePercentageMax)
            binding.bothToScore.homeProgress.progress = seasons[homeIndex].getBothToScoreProgress(bothToScorePercentageMax)
            binding.bothToScore.awayProgress.progressDrawable = getProgressDrawable(context, bothScoreBiggerIndex == awayIndex)
            binding.bothToScore.homeProgress.progressDrawable = getProgressDrawable(context, bothScoreBiggerIndex == homeIndex)

            // Each bind replaces the previous listener. Inside the lambda, javaClass is taken from
            // the enclosing ViewHolder, so the event carries the same class that onSeeAllClick
            // passes.
            binding.seeAll.setOnClickListener {
                EventBus.getDefault().post(BusEventOnSeeAllSeasonStats(javaClass))
            }
        }

        companion object {
            /** The see-all tap of the season stats widget: posts BusEventOnSeeAllSeasonStats with the holder's class. */
            @JvmStatic
            fun onSeeAllClick(holder: ViewHolder?, view: android.view.View) {
                // The !! throws if holder is null, so no event is posted in that case.
                EventBus.getDefault().post(BusEventOnSeeAllSeasonStats(holder!!.javaClass))
            }
        }
    }

}
