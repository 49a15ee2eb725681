/*
 * Lists the other team's lineup. Each row shows a LineupPlayer's jersey number and shortened name,
 * and a tap opens the player's detail screen. onCreateViewHolder inflates the row, finds its two
 * TextViews and wraps them in a LineupHomeItemBinding. onBindViewHolder looks up the item by
 * position and calls setBinding. The click runs through the companion's onPlayerClick into the
 * holder's private openPlayerDetail.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import app.sport.view.SportViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LineupHomeItemBinding
import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.data.models.api.main.Player
import app.core.MatchNavigator
import androidx.viewbinding.ViewBindings

/**
 * getItemCount and onBindViewHolder both read this list, so its size bounds every position
 * RecyclerView asks for.
 */
class MatchLineupsHomeAdapter (
    val items: ArrayList<LineupPlayer>
) : SportViewHolder() {

    class ViewHolder(
        private val binding: LineupHomeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setBinding(item: LineupPlayer) {
            binding.matchLineupHomeNumberTextView.text = item.jerseyNumber.toString()
            binding.matchLineupHomeNameTextView.text = item.shortenPlayerName
            // Setting the listener here, on each bind, keeps a reused holder from opening the
            // player of an earlier row.
            binding.root.setOnClickListener{ v -> onPlayerClick(this, item, v) }
        }

        /**
         * The Player passed to navigation holds just the id and full name; the row's shortened
         * name is not used here.
         */
        private fun getPlayer(item: LineupPlayer): Player {
            val player = Player()
            player.playerId = item.playerId
            player.playerName = item.playerName
            return player
        }

        private fun openPlayerDetail(item: LineupPlayer, v: View) {
            MatchNavigator.showPlayerDetail(getPlayer(item), "match_detail_lineups_field")
        }

        companion object {
            @JvmStatic
            fun onPlayerClick(holder: ViewHolder, item: LineupPlayer, v: View) = with(holder) {
                    openPlayerDetail(item, v)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558471, parent, false)
        // Tracks the view id reported when a required child view is missing
        var missingId = 2131363593
        val nameTextView = ViewBindings.findChildViewById(view, 2131363593) as TextView?
        if (nameTextView != null) {
            // Updating missingId before each lookup makes the thrown message point at the first
            // child that could not be found.
            missingId = 2131363594
            val numberTextView = ViewBindings.findChildViewById(view, 2131363594) as TextView?
            if (numberTextView != null) {
                val itemBinding = LineupHomeItemBinding(view as LinearLayout, nameTextView, numberTextView)
                return ViewHolder(itemBinding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Safe only because this adapter creates nothing but its own ViewHolder; any other holder
        // type would fail the cast.
        val holder = viewHolder as ViewHolder

        holder.setBinding(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
