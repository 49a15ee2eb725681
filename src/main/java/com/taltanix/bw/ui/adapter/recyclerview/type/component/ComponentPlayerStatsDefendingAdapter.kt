/*
 * Shows a single card of a player's clearances, defensive errors, intercepted crosses, penalties
 * conceded and tackles, or no card when no statistics are held. setComponent stores the
 * PlayerStatistics and calls notifyDataSetChanged, so the item count moves between 0 and 1 and the
 * card is bound again. onCreateViewHolder inflates the card and checks its required children by id
 * in a fixed order. It then wraps the ones it keeps in a CardRowsBinding, or throws naming the
 * first one that is missing. onBindViewHolder passes the stored item to ViewHolder.setBinding,
 * which shows only the rows whose value is non-null.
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
import app.ui.binding2.CardRowsBinding
import app.sport.view.SportViewHolder
import androidx.viewbinding.ViewBindings

class ComponentPlayerStatsDefendingAdapter() : SportViewHolder() {

    /**
     * Read by both getItemCount and onBindViewHolder; null stands for an empty list.
     */
    private var item: PlayerDetail.PlayerStatistics? = null

    /**
     * For example setComponent(null) gives 0 and nothing is drawn, while any non-null statistics
     * give exactly one card.
     */
    override fun getItemCount(): Int = if (item != null) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself; the root must
        // be a CardView for the cast when the binding is built.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558444, viewGroup, false)
        // id of the first required view found missing
        var missingId = 2131362446
        // required view that the binding does not keep
        if (ViewBindings.findChildViewById<TextView>(view, 2131362446) != null) {
            // missingId is moved to each id just before its lookup, so when a lookup fails it
            // already names the view that the exception reports.
            missingId = 2131363011
            val clearancesLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363011)
            if (clearancesLayout != null) {
                missingId = 2131363012
                val clearancesValue = ViewBindings.findChildViewById<TextView>(view, 2131363012)
                if (clearancesValue != null) {
                    missingId = 2131363017
                    val defensiveErrorsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363017)
                    if (defensiveErrorsLayout != null) {
                        missingId = 2131363018
                        val defensiveErrorsValue = ViewBindings.findChildViewById<TextView>(view, 2131363018)
                        if (defensiveErrorsValue != null) {
                            missingId = 2131363039
                            val interceptedCrossesLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363039)
                            if (interceptedCrossesLayout != null) {
                                missingId = 2131363040
                                val interceptedCrossesValue = ViewBindings.findChildViewById<TextView>(view, 2131363040)
                                if (interceptedCrossesValue != null) {
                                    missingId = 2131363053
                                    val penaltiesConcededLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363053)
                                    if (penaltiesConcededLayout != null) {
                                        missingId = 2131363054
                                        val penaltiesConcededValue = ViewBindings.findChildViewById<TextView>(view, 2131363054)
                                        if (penaltiesConcededValue != null) {
                                            missingId = 2131363076
                                            val tacklesLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363076)
                                            if (tacklesLayout != null) {
                                                missingId = 2131363077
                                                val tacklesValue = ViewBindings.findChildViewById<TextView>(view, 2131363077)
                                                if (tacklesValue != null) {
                                                    // The layout and value arguments share types, so
                                                    // swapping two of them would still compile but fill
                                                    // the wrong row.
                                                    val binding = CardRowsBinding(
                                                        view as CardView,
                                                        clearancesLayout, clearancesValue,
                                                        defensiveErrorsLayout, defensiveErrorsValue,
                                                        interceptedCrossesLayout, interceptedCrossesValue,
                                                        penaltiesConcededLayout, penaltiesConcededValue,
                                                        tacklesLayout, tacklesValue,
                                                    )
                                                    return ViewHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the stored id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * position is ignored since there is never more than one item, and the cast holds because
     * onCreateViewHolder only returns this ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    fun setComponent(item: PlayerDetail.PlayerStatistics?) {
        this.item = item
        // Rebinding the whole list covers both cases: going from null to statistics adds the card,
        // and going from statistics to null removes it.
        notifyDataSetChanged()
    }

    class ViewHolder internal constructor(private val binding: CardRowsBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun setBinding(statistics: PlayerDetail.PlayerStatistics?) {

            // defensive errors
            binding.playerDefensiveErrorsLayout.isVisible = statistics?.defensiveError != null
            // The text is written even for null so a reused holder cannot keep an older value; a
            // false isVisible sets the row to GONE, so hidden rows take no space.
            binding.playerDefensiveErrorsValue.text = statistics?.defensiveError

            // penalty commits
            binding.playerPenaltiesConcededLayout.isVisible = statistics?.penaltyCommit != null
            binding.playerPenaltiesConcededValue.text = statistics?.penaltyCommit

            // total clearances
            binding.playerClearancesLayout.isVisible = statistics?.totalClearances != null
            binding.playerClearancesValue.text = statistics?.totalClearances

            // total intercepted crosses
            binding.playerInterpretedCrossesLayout.isVisible = statistics?.totalInterceptedCrosses != null
            binding.playerInterpretedCrossesValue.text = statistics?.totalInterceptedCrosses

            // total tackles
            binding.playerTacklesLayout.isVisible = statistics?.totalTackles != null
            binding.playerTacklesValue.text = statistics?.totalTackles

        }
    }
}
