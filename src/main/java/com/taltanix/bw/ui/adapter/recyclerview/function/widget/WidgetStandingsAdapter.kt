/*
 * Shows a standings card with a header and two team rows, each taken from a LeagueTable. The
 * adapter stores a list, reports one row whenever that list is non-empty, and passes the whole
 * list to its ViewHolder. The holder fills the card only when the list has exactly two entries. It
 * decides which columns (draws, goal difference, percentage, points) are visible by looking up the
 * current sport's ordinal in SportSwitchMap, sets the localized title and "see all" text, and
 * posts a bus event when "see all" is tapped.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import org.greenrobot.eventbus.EventBus
import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.list.SportSwitchMap
import app.sport.view.SportViewHolder
import app.ui.binding2.WidgetStandingsBinding
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllStandings
import com.taltanix.bw.root.wrapper.LocalizationWrapper
import com.mivenix.favourites.data.models.base.child.LeagueTable

/**
 * Acts as the RecyclerView adapter for a single standings card built from the stored list.
 */
class WidgetStandingsAdapter(private val sportInterface: SportInterface): SportViewHolder() {

    /**
     * Starts empty, so getItemCount is 0 until setItems supplies a non-empty list.
     */
    private var items = ArrayList<LeagueTable>()

    override fun getItemCount(): Int {
        if (items.isNotEmpty()) return 1
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(items)
    }

    /**
     * Keeps a reference to the list that was passed in; a null argument is ignored and leaves the
     * previous list and display unchanged.
     */
    fun setItems(items: ArrayList<LeagueTable>?) {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            WidgetStandingsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sportInterface
        )
    }

    class ViewHolder(private val binding: WidgetStandingsBinding, private val sportInterface: SportInterface) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A list of any other non-empty size still produces one row, but this method then writes
         * nothing, so the views keep their inflated state or the values from an earlier bind.
         */
        fun setBinding(items: ArrayList<LeagueTable>) {
            if (items.size == 2) {
                // Column visibility depends on the sport, resolved through the sport when-mapping table
                val sport = sportInterface.getSport()
                val sportMap = SportSwitchMap.`$SwitchMap$com$mivenix$favourites$data$enums$Sport`
                // Each flag checks the sport's entry in the mapping table against a fixed set. For
                // entry 2, draws, goal difference and points are shown and percentage is hidden.
                // For entry 5, only percentage is shown. For entry 1, draws and points are shown.
                // For an entry outside 1 to 5, all four columns are hidden.
                val showDraws = sportMap[sport.ordinal] in listOf(1, 2, 3)

                val sportForGoalDiff = sportInterface.getSport()
                val showGoalDiff = sportMap[sportForGoalDiff.ordinal] in listOf(2, 3, 4)

                val sportForPercentage = sportInterface.getSport()
                val showPercentage = sportMap[sportForPercentage.ordinal] in listOf(5)

                val sportForPoints = sportInterface.getSport()
                val pointsVisible = sportMap[sportForPoints.ordinal] in listOf(1, 2, 3, 4)

                // The header and both rows share the same flag, so their columns stay lined up.
                binding.header.tvDraws.isVisible = showDraws
                binding.firstRow.tvDraws.isVisible = showDraws
                binding.secondRow.tvDraws.isVisible = showDraws

                binding.header.tvGoalDifference.isVisible = showGoalDiff
                binding.firstRow.tvGoalDifference.isVisible = showGoalDiff
                binding.secondRow.tvGoalDifference.isVisible = showGoalDiff

                binding.header.tvPercentage.isVisible = showPercentage
                binding.firstRow.tvPercentage.isVisible = showPercentage
                binding.secondRow.tvPercentage.isVisible = showPercentage

                binding.header.tvPoints.isVisible = pointsVisible
                binding.firstRow.tvPoints.isVisible = pointsVisible
                binding.secondRow.tvPoints.isVisible = pointsVisible

                binding.header.tvTitle.text = LocalizationWrapper.getStandings(binding.header.tvTitle.context, sportInterface.getSport())
                // Turns off all-caps so the localized title appears exactly as LocalizationWrapper
                // returns it.
                binding.header.tvTitle.isAllCaps = false

                // The first and second list entries fill the first and second rows in order; the
                // text of hidden columns is still set.
                binding.firstRow.tvRanking.text = items[0].ranking
                binding.secondRow.tvRanking.text = items[1].ranking
                binding.firstRow.tvTeamName.text = items[0].teamName
                binding.secondRow.tvTeamName.text = items[1].teamName
                binding.firstRow.tvPlayed.text = items[0].played
                binding.secondRow.tvPlayed.text = items[1].played
                binding.firstRow.tvWins.text = items[0].wins
                binding.secondRow.tvWins.text = items[1].wins
                binding.firstRow.tvDraws.text = items[0].draws
                binding.secondRow.tvDraws.text = items[1].draws
                binding.firstRow.tvLoss.text = items[0].loss
                binding.secondRow.tvLoss.text = items[1].loss
                binding.firstRow.tvGoalDifference.text = items[0].goalDifference
                binding.secondRow.tvGoalDifference.text = items[1].goalDifference
                binding.firstRow.tvPercentage.text = items[0].percentage
                binding.secondRow.tvPercentage.text = items[1].percentage
                binding.firstRow.tvPoints.text = items[0].points
                binding.secondRow.tvPoints.text = items[1].points

                binding.seeAllStandings.text = LocalizationWrapper.getStandingsSeeAll(binding.seeAllStandings.context, sportInterface.getSport())
                // The safe call skips underlining when paint is null; otherwise the "see all" text
                // is drawn underlined.
                binding.seeAllStandings.paint?.isUnderlineText = true
                // Each bind replaces the previous listener, and javaClass here is the enclosing
                // ViewHolder's class, the same one onSeeAllClick sends.
                binding.seeAllStandings.setOnClickListener {
                    EventBus.getDefault().post(BusOnSeeAllStandings(javaClass))
                }
            }
        }

        companion object {
            /** The see-all tap of the standings widget: posts BusOnSeeAllStandings with the holder's class. */
            @JvmStatic
            fun onSeeAllClick(holder: ViewHolder?, view: android.view.View) {
                EventBus.getDefault().post(BusOnSeeAllStandings(holder!!.javaClass))
            }
        }
    }

}
