/*
 * Shows one card with LanteTix markets for two teams, placed in the order given by TeamOrderHelper
 * for the current sport. The card appears only once setItems has stored data and
 * RemoteConfigs.getLanteTixTime() returns 1L. The adapter and each holder share the same
 * listOfExpanded list of team ids. A "see more" tap adds the team's id to that list and rebinds
 * everything, so the card then shows that team's full list and hides its button.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.sport.view.SportViewHolder
import app.lantetix.LanteTixMarketsAdapter
import app.remoteconfig2.RemoteConfigs
import databinding.WidgetBettingToolsMarketsBinding
import app.ui.ImageLoader
import app.core.TeamOrderHelper

import com.taltanix.bw.data.models.lantetix.LanteTixMarket
import com.taltanix.bw.data.models.lantetix.LanteTixMarkets
import com.taltanix.bw.root.data.interfaces.SportInterface

class WidgetLanteTixMarketsAdapter(
    private val sportInterface: SportInterface
) : SportViewHolder() {

    /**
     * Stays null until setItems receives a non-null value, and is never set back to null.
     */
    private var item: LanteTixMarkets? = null
    /**
     * Team ids whose market lists are shown expanded. Entries are only added, so an expansion
     * lasts as long as this adapter.
     */
    private var listOfExpanded = arrayListOf<String>()

    override fun getItemCount(): Int {
        // The count is only 0 or 1. Any config value other than 1L hides the card even when data
        // is present.
        if (item != null && RemoteConfigs.getLanteTixTime() == 1L) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = WidgetBettingToolsMarketsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // The holder gets this same list object, so ids it adds are seen at every later bind.
        return ViewHolder(viewBinding, listOfExpanded, sportInterface)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // The adapter is passed along so the holder can trigger a full rebind after an expansion.
        holder.setBinding(item, this)
    }

    fun setItems(item: LanteTixMarkets?) {
        // A null value or one equal to the current data changes nothing and causes no refresh.
        if (item != null && this.item != item) {
            this.item = item
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val binding: WidgetBettingToolsMarketsBinding,
        private val listOfExpanded: ArrayList<String>,
        private val sportInterface: SportInterface
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setBinding(markets: LanteTixMarkets?, adapter: WidgetLanteTixMarketsAdapter) {
            val home: List<LanteTixMarket>?
            val away: List<LanteTixMarket>?
            if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) {
                home = markets?.home
            } else {
                home = markets?.away
            }
            if (TeamOrderHelper.isHomeFirst(sportInterface.getSport())) {
                away = markets?.away
            } else {
                away = markets?.home
            }
            // The id and the name come from the first market of each side, so a null or empty list
            // gives null for both.
            val homeTeamId = home?.firstOrNull()?.teamId
            val awayTeamId = away?.firstOrNull()?.teamId

            binding.homeTeamName.text = home?.firstOrNull()?.teamName
            binding.awayTeamName.text = away?.firstOrNull()?.teamName

            ImageLoader.loadTeamImageWithFallback(binding.homeLogo, sportInterface.getSport().id, homeTeamId, true)
            ImageLoader.loadTeamImageWithFallback(binding.awayLogo, sportInterface.getSport().id, awayTeamId, true)

            // A new inner adapter is built on each bind, with its expanded flag taken from
            // listOfExpanded at that moment.
            binding.homeMarkets.adapter = LanteTixMarketsAdapter(listOfExpanded.contains(homeTeamId)).apply {
                submitList(home)
            }
            binding.awayMarkets.adapter = LanteTixMarketsAdapter(listOfExpanded.contains(awayTeamId)).apply {
                submitList(away)
            }

            // The button shows only when there is more than one market and the team is not yet
            // expanded. For example, 3 markets that are not expanded show it, while 1 market or a
            // null list (size 0) hide it.
            binding.homeTeamSeeMore.isVisible = (home?.size ?: 0) > 1 && !listOfExpanded.contains(homeTeamId)
            binding.awayTeamSeeMore.isVisible = (away?.size ?: 0) > 1 && !listOfExpanded.contains(awayTeamId)

            // The listeners capture the ids from this bind, so a recycled holder uses the ids of
            // the data it now shows.
            binding.homeTeamSeeMore.setOnClickListener {
                expandHomeList(homeTeamId, adapter)
            }

            binding.awayTeamSeeMore.setOnClickListener {
                expandAwayList(awayTeamId, adapter)
            }
        }

        private fun expandHomeList(homeTeamId: String?, adapter: WidgetLanteTixMarketsAdapter) {
            // A null id is ignored and an id already present is not added again. Otherwise
            // notifyDataSetChanged rebinds the card, which makes an expanded inner adapter and
            // hides the button.
            if (!listOfExpanded.contains(homeTeamId) && homeTeamId != null) {
                listOfExpanded.add(homeTeamId)
                adapter.notifyDataSetChanged()
            }
        }

        private fun expandAwayList(awayTeamId: String?, adapter: WidgetLanteTixMarketsAdapter) {
            // The same steps as the home side, for the team shown in the away slot, which may be
            // the home team when the sides are swapped.
            if (!listOfExpanded.contains(awayTeamId) && awayTeamId != null) {
                listOfExpanded.add(awayTeamId)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
