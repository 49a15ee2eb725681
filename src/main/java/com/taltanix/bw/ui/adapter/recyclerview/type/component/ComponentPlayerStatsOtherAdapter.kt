/*
 * Shows one card with a player's offsides and aerial challenges won and lost, or no card when no
 * statistics are held. setComponent swaps the stored statistics and refreshes, and getItemCount
 * turns that into 1 or 0. onCreateViewHolder builds a CardRowsShortBinding after confirming its
 * views exist. setBinding then writes each figure and hides the rows whose value is null.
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
import app.ui.binding2.CardRowsShortBinding
import app.sport.view.SportViewHolder
import androidx.viewbinding.ViewBindings

class ComponentPlayerStatsOtherAdapter() : SportViewHolder() {

    /**
     * Starts null, so a new adapter shows nothing until setComponent passes statistics.
     */
    private var item: PlayerDetail.PlayerStatistics? = null

    override fun getItemCount(): Int = if (item != null) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558447, viewGroup, false)
        // id of the first required view found missing
        var missingId = 2131362446
        // required view that the binding does not keep
        if (ViewBindings.findChildViewById<TextView>(view, 2131362446) != null) {
            // After the first check, the lookups alternate layout then value, and missingId always
            // names the lookup in progress.
            missingId = 2131363051
            val offsidesLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363051)
            if (offsidesLayout != null) {
                missingId = 2131363052
                val offsidesValue = ViewBindings.findChildViewById<TextView>(view, 2131363052)
                if (offsidesValue != null) {
                    missingId = 2131363079
                    // The lost pair is looked up before the won pair, matching ascending ids and
                    // the constructor's argument order.
                    val airChallengesLostLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363079)
                    if (airChallengesLostLayout != null) {
                        missingId = 2131363080
                        val airChallengesLostValue = ViewBindings.findChildViewById<TextView>(view, 2131363080)
                        if (airChallengesLostValue != null) {
                            missingId = 2131363081
                            val airChallengesWonLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363081)
                            if (airChallengesWonLayout != null) {
                                missingId = 2131363082
                                val airChallengesWonValue = ViewBindings.findChildViewById<TextView>(view, 2131363082)
                                if (airChallengesWonValue != null) {
                                    // Layout and value arguments repeat the same two types, so the
                                    // compiler cannot catch two swapped arguments; the order must
                                    // match the constructor.
                                    val binding = CardRowsShortBinding(
                                        view as CardView,
                                        offsidesLayout, offsidesValue,
                                        airChallengesLostLayout, airChallengesLostValue,
                                        airChallengesWonLayout, airChallengesWonValue,
                                    )
                                    return ViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first absent view, so a half-built card is never
        // returned.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Binds from item at call time and ignores position, since only index 0 can exist.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    fun setComponent(item: PlayerDetail.PlayerStatistics?) {
        this.item = item
        // notifyDataSetChanged re-reads the count, so passing null removes the card and non-null
        // brings it back.
        notifyDataSetChanged()
    }

    class ViewHolder internal constructor(private val binding: CardRowsShortBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun setBinding(statistics: PlayerDetail.PlayerStatistics?) {

            // total offsides
            binding.playerOffsidesLayout.isVisible = statistics?.totalOffsides != null
            // Each figure is written even when null, so a reused holder shows no stale value; a
            // null value sets its row to GONE.
            binding.playerOffsidesValue.text = statistics?.totalOffsides

            // total air challenges won
            binding.playerTotalAirChallengesWonLayout.isVisible = statistics?.totalAirChallengesWon != null
            binding.playerTotalAirChallengesWonValue.text = statistics?.totalAirChallengesWon

            // total air challenges lost
            binding.playerTotalAirChallengesLostLayout.isVisible = statistics?.totalAirChallengesLost != null
            binding.playerTotalAirChallengesLostValue.text = statistics?.totalAirChallengesLost

        }
    }
}
