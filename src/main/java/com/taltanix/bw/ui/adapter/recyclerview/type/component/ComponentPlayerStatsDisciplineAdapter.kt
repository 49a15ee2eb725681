/*
 * Shows a single card with a player's yellow and red card totals, or no card while no statistics
 * are held. setComponent stores the statistics and refreshes the list. onCreateViewHolder checks
 * the inflated card for the views it needs and builds a CardLabelValueBinding, and setBinding
 * hides each row whose value is null.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.component

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.models.detail.PlayerDetail
import app.ui.binding2.CardLabelValueBinding
import app.sport.view.SportViewHolder
import androidx.viewbinding.ViewBindings

class ComponentPlayerStatsDisciplineAdapter() : SportViewHolder() {

    private var item: PlayerDetail.PlayerStatistics? = null

    /**
     * A null item yields 0 rows, so the empty state is no card at all rather than a card with
     * every row hidden.
     */
    override fun getItemCount(): Int = if (item != null) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558445, viewGroup, false)
        // id of the first required view found missing
        var missingId = 2131362446
        // required view that the binding does not keep
        if (ViewBindings.findChildViewById<TextView>(view, 2131362446) != null) {
            // Before each lookup missingId takes the id being looked up, so the exception names
            // the first view that is absent.
            missingId = 2131363061
            val redCardsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363061)
            if (redCardsLayout != null) {
                missingId = 2131363062
                val redCardsValue = ViewBindings.findChildViewById<TextView>(view, 2131363062)
                if (redCardsValue != null) {
                    missingId = 2131363087
                    val yellowCardsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363087)
                    if (yellowCardsLayout != null) {
                        missingId = 2131363088
                        val yellowCardsValue = ViewBindings.findChildViewById<TextView>(view, 2131363088)
                        if (yellowCardsValue != null) {
                            // The constructor takes the red pair before the yellow pair, in lookup
                            // order; setBinding fills yellow first, which has no effect since the
                            // rows are independent.
                            val binding = CardLabelValueBinding(
                                view as CardView,
                                redCardsLayout, redCardsValue,
                                yellowCardsLayout, yellowCardsValue,
                            )
                            return ViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    fun setComponent(item: PlayerDetail.PlayerStatistics?) {
        this.item = item
        // The view only updates through this call, since item is private and set nowhere else.
        notifyDataSetChanged()
    }

    class ViewHolder internal constructor(private val binding: CardLabelValueBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun setBinding(statistics: PlayerDetail.PlayerStatistics?) {

            // yellow cards
            binding.playerYellowCardsLayout.isVisible = statistics?.totalYellowCards != null
            // Null hides the row as GONE and also clears its text for a reused holder.
            binding.playerYellowCardsValue.text = statistics?.totalYellowCards

            // red cards
            binding.playerRedCardsLayout.isVisible = statistics?.totalRedCards != null
            binding.playerRedCardsValue.text = statistics?.totalRedCards

        }
    }
}
