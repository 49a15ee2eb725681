/*
 * Shows a play-by-play feed as cards, one per event, each holding a header and a nested list of
 * that event's sub-events. onCreateViewHolder inflates card_recycler and assembles its binding by
 * hand, then setBinding gives each card's inner list a child adapter built from the event's
 * sub-events and description.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.match.view.MatchViewHolder2
import app.sport.view.SportViewHolder
import app.ui.binding2.CardRecyclerBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.Event
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.interfaces.SportInterface

class MatchPlayByPlayParentAdapter(
    private val items: ArrayList<Event>,
    private val title: String?,
    private val teams: List<Team>?,
    private val sportInterface: SportInterface,
) : SportViewHolder() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val holder = viewHolder as ViewHolder
        holder.setBinding(items[index], title, teams)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val itemBinding =
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.card_recycler, viewGroup,
                    false
                )

        // Id reported when a required child view is missing
        var missingId = R.id.recyclerList
        // missingId moves forward after each successful lookup, so the exception names the first
        // view not found: a layout with recyclerList but no headerText reports headerText.
        val recyclerList = itemBinding.findViewById<RecyclerView>(R.id.recyclerList)
        if (recyclerList != null) {
            missingId = R.id.headerText
            val headerText = itemBinding.findViewById<TextView>(R.id.headerText)
            if (headerText != null) {
                // The root is cast to CardView, so a layout with another root type fails here with
                // ClassCastException instead of the missing-view error.
                val binding = CardRecyclerBinding(
                    itemBinding as CardView,
                    recyclerList,
                    headerText
                )

                return ViewHolder(
                    binding,
                    sportInterface
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemBinding.resources.getResourceName(missingId)
        )
    }

    class ViewHolder(private val binding: CardRecyclerBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {

        fun setBinding(item: Event, title: String?, teams: List<Team>?) {

            binding.headerText.setText(title)
            // A new child adapter is made on every bind; clearing it when events is null stops a
            // recycled card from showing the rows of the event it last held.
            if (item.events != null) {
                binding.recyclerList.adapter = MatchPlayByPlayChildAdapter(
                    item.events, item.description, teams, sportInterface
                )
            } else {
                binding.recyclerList.adapter = null
            }
        }
    }
}
