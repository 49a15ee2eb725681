/*
 * Shows one head-to-head summary card with the past-game count, the wins for each side and the
 * draws, plus a percentage bar and label for each outcome. setItems stores the widget data and
 * both teams, reorders the teams by the sport's TeamOrder, and refreshes. onBindViewHolder then
 * hands that state to the single ViewHolder, whose setBinding fills the views. Percentages come
 * from integer division by playedMatches, and tapping see-all posts BusOnSeeAllH2H on the default
 * EventBus.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import org.greenrobot.eventbus.EventBus
import androidx.core.view.isVisible
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.core.TeamOrderHelper
import databinding.WidgetH2HBinding
import androidx.appcompat.content.res.AppCompatResources
import app.ui.ImageLoader
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.widget.WidgetH2H
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllH2H
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamOrder

class WidgetH2HAdapter
    constructor(
            private val seeAllH2H: Boolean,
            private val sportInterface: SportInterface
    ) :
    SportViewHolder() {

    // Chooses which outcome getPercentInt and getPercentString compute: one side's wins or the
    // draws.
    enum class Who {
        Home, Draw, Away
    }

    // Fixed at construction from the sport; it decides both the swap in setItems and which entry
    // of widgetH2HTeams the holder treats as home.
    private val teamOrder: TeamOrder = TeamOrderHelper.getTeamOrder(sportInterface.getSport())

    private var item: WidgetH2H? = null
    private var homeTeam: Team? = null
    private var awayTeam: Team? = null

    // The card appears only once setItems has accepted data, and never more than once.
    override fun getItemCount() = if (item == null) 0 else 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        (viewHolder as ViewHolder).run {
            setBinding(item, homeTeam, awayTeam, seeAllH2H, teamOrder)
        }

    fun setItems(item: WidgetH2H?, homeTeam: Team?, awayTeam: Team?) {
        // If any argument is null the call is ignored, so the card already shown stays unchanged.
        if (item == null || homeTeam == null || awayTeam == null) return
        this.item = item
        // With FIRST_AWAY the two teams trade places, so the first slot holds the away team; these
        // teams only drive the icons and the null check in setBinding.
        this.homeTeam = if (teamOrder == TeamOrder.FIRST_HOME) homeTeam else awayTeam
        this.awayTeam = if (teamOrder == TeamOrder.FIRST_HOME) awayTeam else homeTeam
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        val binding = WidgetH2HBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding, sportInterface)
    }

    class ViewHolder(
            private val binding: WidgetH2HBinding,
            private val sportInterface: SportInterface
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Applies the same ordering to the widget's own team data: with FIRST_AWAY the away entry
         * is shown in the home slot.
         */
        private fun getHomeTeam(item: WidgetH2H?, teamOrder: TeamOrder) = when (teamOrder) {
            TeamOrder.FIRST_HOME -> item?.widgetH2HTeams?.home
            TeamOrder.FIRST_AWAY -> item?.widgetH2HTeams?.away
        }

        private fun getAwayTeam(item: WidgetH2H?, teamOrder: TeamOrder) = when (teamOrder) {
            TeamOrder.FIRST_HOME -> item?.widgetH2HTeams?.away
            TeamOrder.FIRST_AWAY -> item?.widgetH2HTeams?.home
        }

        /**
         * Converts the win or draw count to an integer and multiplies by 100 before dividing, so
         * the result is truncated: 3 wins in 8 matches gives 300 / 8 = 37. A non-numeric count, a
         * missing team entry or zero playedMatches throws, is logged, and yields 0.
         */
        private fun getPercentInt(item: WidgetH2H, who: Who, teamOrder: TeamOrder): Int {
            var result = 0
            try {
                when (who) {
                    Who.Home -> result = Integer.valueOf(getHomeTeam(item, teamOrder)!!.numberOfWins) *
                        100 / item.playedMatches
                    Who.Draw -> result = Integer.valueOf(item.numberOfDraws) *
                        100 / item.playedMatches
                    Who.Away -> result = Integer.valueOf(getAwayTeam(item, teamOrder)!!.numberOfWins) *
                        100 / item.playedMatches
                }
            } catch (e: Exception) {
                Log.e("#MatchInfoH2HAdapter#", "getPercentInt: ", e)
            }
            return result
        }

        /**
         * Uses the same arithmetic as getPercentInt with a percent sign appended, e.g. "37%"; on
         * any failure it returns null, which leaves the label empty.
         */
        private fun getPercentString(item: WidgetH2H, who: Who, teamOrder: TeamOrder): String? {
            var result: String? = null
            try {
                when (who) {
                    Who.Home -> result = (Integer.valueOf(getHomeTeam(item, teamOrder)!!.numberOfWins) *
                        100 / item.playedMatches).toString() + "%"
                    Who.Draw -> result = (Integer.valueOf(item.numberOfDraws) *
                        100 / item.playedMatches).toString() + "%"
                    Who.Away -> result = (Integer.valueOf(getAwayTeam(item, teamOrder)!!.numberOfWins) *
                        100 / item.playedMatches).toString() + "%"
                }
            } catch (e: Exception) {
                Log.e("#MatchInfoH2HAdapter#", "getPercentString: ", e)
            }
            return result
        }

        private fun setTeamIcons(sport: Sport, homeTeam: Team?, awayTeam: Team?) {
            when (sport) {
                // Tennis shows a gender symbol instead of a logo; a team whose isMale is false, or
                // a null team, gets the female icon.
                Sport.TENNIS -> {
                    binding.homeIcon.setImageDrawable(AppCompatResources.getDrawable(binding.homeIcon.context,
                            if (homeTeam?.isMale() == true) R.drawable.ic_male else R.drawable.ic_female))
                    binding.awayIcon.setImageDrawable(AppCompatResources.getDrawable(binding.awayIcon.context,
                            if (awayTeam?.isMale() == true) R.drawable.ic_male else R.drawable.ic_female))
                }
                else -> {
                    ImageLoader.loadTeamImage(binding.homeIcon, sport, homeTeam?.teamId)
                    ImageLoader.loadTeamImage(binding.awayIcon, sport, awayTeam?.teamId)
                }
            }
        }

        fun setBinding(item: WidgetH2H?, homeTeam: Team?, awayTeam: Team?, seeAllH2H: Boolean, teamOrder: TeamOrder) {
            // Nothing is drawn if any input is missing, so the views keep whatever an earlier bind
            // left.
            if (item == null || homeTeam == null || awayTeam == null) return

            // The singular string is used only for exactly one game; every other count, zero
            // included, goes through the past_x_games format.
            if (item.playedMatches == 1) binding.titleText.setText(R.string.past_1_game)
            else binding.titleText.text = binding.titleText.context.getString(R.string.past_x_games,
                item.playedMatches)
            // When the draw count is the text "0", the draw title and values become INVISIBLE and
            // keep their space, while the draw bar is hidden through isVisible, which sets GONE.
            binding.drawTitle.visibility = if (item.numberOfDraws != "0") View.VISIBLE else View.INVISIBLE
            binding.drawProgress.isVisible = item.numberOfDraws != "0"
            binding.drawValues.visibility = if (item.numberOfDraws != "0") View.VISIBLE else View.INVISIBLE
            binding.homeProgress.progress = getPercentInt(item, Who.Home, teamOrder)
            binding.drawProgress.progress = getPercentInt(item, Who.Draw, teamOrder)
            binding.awayProgress.progress = getPercentInt(item, Who.Away, teamOrder)
            binding.homeWins.text = getHomeTeam(item, teamOrder)?.numberOfWins
            binding.drawText.text = item.numberOfDraws
            binding.awayWins.text = getAwayTeam(item, teamOrder)?.numberOfWins
            binding.homePercent.text = getPercentString(item, Who.Home, teamOrder)
            binding.drawPercent.text = getPercentString(item, Who.Draw, teamOrder)
            binding.awayPercent.text = getPercentString(item, Who.Away, teamOrder)
            binding.seeAllButton.visibility = if (seeAllH2H) View.VISIBLE else View.GONE
            // Inside this lambda javaClass is the ViewHolder's class, so the event carries the
            // holder type, the same as in onSeeAllH2HClicked.
            binding.seeAllButton.setOnClickListener { EventBus.getDefault().post(BusOnSeeAllH2H(javaClass)) }

            // Set logos
            setTeamIcons(sportInterface.getSport(), homeTeam, awayTeam)
        }

        companion object {
            /** The see-all tap of the head-to-head widget: posts BusOnSeeAllH2H with the holder's class. */
            @JvmStatic
            fun onSeeAllH2HClicked(holder: ViewHolder?, view: android.view.View) {
                // A null holder throws NullPointerException here before anything is posted.
                EventBus.getDefault().post(BusOnSeeAllH2H(holder!!.javaClass))
            }
        }
    }

}
