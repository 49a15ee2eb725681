/*
 * Shows the first play-by-play sub-event of a live match as one card. setItems finds that
 * sub-event with getEvent, records the match's teams and live flag, and refreshes.
 * onBindViewHolder passes the sub-event and two score indices, fixed from the sport at
 * construction, to the ViewHolder. The holder renders the description as HTML, the two score
 * entries and a team badge, and a tap on the detail text posts BusOnSeeAllPlayByPlay on the
 * default EventBus.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import org.greenrobot.eventbus.EventBus
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import app.core.TeamOrderHelper
import app.ui.binding2.CardDetailBinding
import app.match.view.MatchViewHolder2
import app.ui.ImageLoader
import com.taltanix.bw.data.models.PlayByPlay
import com.taltanix.bw.data.models.SubEvent
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllPlayByPlay
import java.util.ArrayList

class WidgetPlayByPlayAdapter
    constructor(
            private val sportInterface: SportInterface
    ) :
    SportViewHolder() {

    // Returns the first sub-event found across all plays and their events
    private fun getEvent(playByPlay: ArrayList<PlayByPlay>?): SubEvent? {
        playByPlay?.forEach { cat ->
            cat.events?.let {
                if (it.isNotEmpty()) {
                    it.forEach { event ->
                        event.events?.let { ev ->
                            if (ev.isNotEmpty())
                                // Because forEach is inline, this return leaves getEvent itself,
                                // so the search stops at the first non-empty sub-event list; null
                                // or empty lists at either level are skipped.
                                return ev[0]
                        }
                    }
                }
            }
        }
        return null
    }

    private val homeIndex = TeamOrderHelper.getAwayIndex(sportInterface.getSport())
    private val awayIndex = TeamOrderHelper.getHomeIndex(sportInterface.getSport())

    private var subEvent: SubEvent? = null
    private var teams: List<Team>? = null
    private var isLive: Boolean = false

    // A non-live match hides the card even when a sub-event is stored.
    override fun getItemCount() = if (subEvent == null || !isLive) 0 else 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        (viewHolder as ViewHolder).run {
            setBinding(subEvent, homeIndex, awayIndex)
        }

    fun setItems(item: ArrayList<PlayByPlay>?, match: Match?) {
        val live = match?.isLive
        // A null list, a null match or live flag, or no sub-event at all leaves the earlier state
        // untouched.
        if (item == null || live == null) return
        val event = getEvent(item) ?: return

        subEvent = event
        teams = match.teams
        isLive = live
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        val binding = CardDetailBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        // The teams list is handed to each holder when it is created, so holders created before a
        // later setItems keep the earlier list.
        return ViewHolder(binding, teams, sportInterface)
    }

    class ViewHolder(
            private val binding: CardDetailBinding,
            private val teams: List<Team>?,
            private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {
        fun setBinding(item: SubEvent?, homeIndex: Int, awayIndex: Int) {
            // A null sub-event returns at once, leaving the earlier contents in place.
            if (item == null) return

            binding.detailText.setOnClickListener {
                EventBus.getDefault().post(BusOnSeeAllPlayByPlay(javaClass))
            }
            binding.logoView.header.visibility = View.GONE
            val description = getDescription(item)
            // A null description clears the text; otherwise it is parsed as HTML in legacy mode.
            binding.logoView.eventDescription.text =
                if (description != null) Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) else null
            // A null score list leaves both score cells empty.
            binding.logoView.dateText.text = item.score?.get(homeIndex)?.toString()
            // Each index must lie within the score list, since get on a shorter list throws.
            binding.logoView.homeNameText.text = item.score?.get(awayIndex)?.toString()
            ImageLoader.loadTeamImageWithFallback(binding.logoView.badgeImage, sportInterface.getSport().id,
                getTeamId(teams, item.teamNumber), false)
        }

        companion object {
            /** The detail tap of the play-by-play widget: posts BusOnSeeAllPlayByPlay with the holder's class. */
            @JvmStatic
            fun onSeeAllPlayByPlayClicked(holder: ViewHolder?, view: android.view.View) {
                // A null holder throws NullPointerException here before anything is posted.
                EventBus.getDefault().post(BusOnSeeAllPlayByPlay(holder!!.javaClass))
            }
        }
    }

}
