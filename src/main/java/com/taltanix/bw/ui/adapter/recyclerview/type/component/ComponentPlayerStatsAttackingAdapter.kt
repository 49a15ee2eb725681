/*
 * Shows one card of attacking statistics for a player, or no row while no statistics are set.
 * setComponent replaces the stored PlayerStatistics, where null clears it, and asks for a full
 * rebind. onCreateViewHolder inflates the card and collects every required child into a
 * ProfileDetailsBinding, and onBindViewHolder passes the stored statistics to
 * ViewHolder.setBinding. There each statistic controls whether a row is visible and supplies that
 * row's text. The nullable item field is the only state the adapter keeps between calls.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.component

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import com.taltanix.bw.data.models.detail.PlayerDetail
import app.ui.binding2.ProfileDetailsBinding
import androidx.viewbinding.ViewBindings

class ComponentPlayerStatsAttackingAdapter : SportViewHolder() {

    /**
     * Null means nothing to show: getItemCount returns 0 and no holder is bound.
     */
    private var item: PlayerDetail.PlayerStatistics? = null

    override fun getItemCount(): Int {
        if (item != null) return 1

        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    /**
     * Unlike the bio adapter, null is stored too, so passing null empties the list after the
     * rebind.
     */
    fun setComponent(item: PlayerDetail.PlayerStatistics?) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; every
        // lookup below throws if its child is missing, so layout mismatches fail when the holder
        // is created.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558443, viewGroup, false)
        // Required by the layout but not kept in the binding
        requireView(view, 2131362446) as TextView
        val row1 = requireView(view, 2131363001) as LinearLayout
        val row1Value = requireView(view, 2131363002) as TextView
        val row2 = requireView(view, 2131363005) as LinearLayout
        val row2Value = requireView(view, 2131363006) as TextView
        val row3 = requireView(view, 2131363015) as LinearLayout
        val row3Value = requireView(view, 2131363016) as TextView
        val row4 = requireView(view, 2131363023) as LinearLayout
        val row4Value = requireView(view, 2131363024) as TextView
        val row5 = requireView(view, 2131363025) as LinearLayout
        val row5Value = requireView(view, 2131363026) as TextView
        val row6 = requireView(view, 2131363027) as LinearLayout
        val row6Value = requireView(view, 2131363028) as TextView
        val row7 = requireView(view, 2131363029) as LinearLayout
        // row7 and row16 are kept only as containers, with no value view of their own.
        val row8 = requireView(view, 2131363030) as LinearLayout
        val row8Value = requireView(view, 2131363031) as TextView
        // row8 and row17 each carry a second TextView besides their value view.
        val row8Label = requireView(view, 2131363032) as TextView
        val row9 = requireView(view, 2131363033) as LinearLayout
        val row9Value = requireView(view, 2131363034) as TextView
        val row10 = requireView(view, 2131363037) as LinearLayout
        val row10Value = requireView(view, 2131363038) as TextView
        val row11 = requireView(view, 2131363043) as LinearLayout
        val row11Value = requireView(view, 2131363044) as TextView
        val row12 = requireView(view, 2131363045) as LinearLayout
        val row12Value = requireView(view, 2131363046) as TextView
        val row13 = requireView(view, 2131363055) as LinearLayout
        val row13Value = requireView(view, 2131363056) as TextView
        val row14 = requireView(view, 2131363057) as LinearLayout
        val row14Value = requireView(view, 2131363058) as TextView
        val row15 = requireView(view, 2131363059) as LinearLayout
        val row15Value = requireView(view, 2131363060) as TextView
        val row16 = requireView(view, 2131363067) as LinearLayout
        val row17 = requireView(view, 2131363068) as LinearLayout
        val row17Value = requireView(view, 2131363069) as TextView
        val row17Label = requireView(view, 2131363070) as TextView
        val row18 = requireView(view, 2131363074) as LinearLayout
        val row18Value = requireView(view, 2131363075) as TextView
        // Arguments must follow the ProfileDetailsBinding constructor order; because neighbouring
        // views share types, a swapped pair would still compile and silently bind to the wrong
        // view.
        return ViewHolder(
            ProfileDetailsBinding(
                view as CardView,
                row1, row1Value,
                row2, row2Value,
                row3, row3Value,
                row4, row4Value,
                row5, row5Value,
                row6, row6Value,
                row7,
                row8, row8Value, row8Label,
                row9, row9Value,
                row10, row10Value,
                row11, row11Value,
                row12, row12Value,
                row13, row13Value,
                row14, row14Value,
                row15, row15Value,
                row16,
                row17, row17Value, row17Label,
                row18, row18Value
            )
        )
    }

    // Finds a required child view or throws with its resource name
    private fun requireView(view: View, id: Int): View =
        ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    class ViewHolder(private val binding: ProfileDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        // Accepts null: every safe call then yields null, which hides all rows and clears their
        // texts, since TextView treats null text as empty. getItemCount keeps that case from
        // arriving through onBindViewHolder.
        fun setBinding(statistics: PlayerDetail.PlayerStatistics?) {

            binding.row7.isVisible = statistics?.totalGoals != null
            binding.row8Label.text = statistics?.totalGoals

            // In each pair the visibility check and the text come from the same field, and the
            // value is copied as is, with no formatting or units added.
            binding.row1.isVisible = statistics?.totalAssist != null
            binding.row1Value.text = statistics?.totalAssist

            binding.row8.isVisible = statistics?.goalRatio != null
            binding.row8Value.text =  statistics?.goalRatio

            binding.row12.isVisible = statistics?.minutesPerGoal != null
            binding.row12Value.text = statistics?.minutesPerGoal

            binding.row15.isVisible = statistics?.teamContributionPercentage != null
            binding.row15Value.text =  statistics?.teamContributionPercentage

            binding.row14.isVisible = statistics?.penaltyCommit != null
            binding.row14Value.text =  statistics?.penaltyCommit

            binding.row13.isVisible = statistics?.penaltyMissed != null
            binding.row13Value.text =  statistics?.penaltyMissed

            binding.row5.isVisible = statistics?.goalsInsideBox != null
            binding.row5Value.text =  statistics?.goalsInsideBox

            binding.row6.isVisible = statistics?.goalsOutsideBox != null
            binding.row6Value.text =  statistics?.goalsOutsideBox

            binding.row9.isVisible = statistics?.headedGoals != null
            binding.row9Value.text = statistics?.headedGoals

            // For example, a totalGoalsAsSubstitute of null hides row4 and blanks row4Value, while
            // any non-null string shows row4 with that string.
            binding.row4.isVisible = statistics?.totalGoalsAsSubstitute != null
            binding.row4Value.text = statistics?.totalGoalsAsSubstitute

            binding.row10.isVisible = statistics?.woodwork != null
            binding.row10Value.text = statistics?.woodwork

            binding.row16.isVisible = statistics?.totalShots != null
            binding.row17Label.text = statistics?.totalShots

            binding.row17.isVisible = statistics?.shotsOnPerGoal != null
            binding.row17Value.text = statistics?.shotsOnPerGoal

            binding.row2.isVisible = statistics?.totalBlockedShots != null
            binding.row2Value.text = statistics?.totalBlockedShots

            binding.row11.isVisible = statistics?.keyPasses != null
            binding.row11Value.text = statistics?.keyPasses

            binding.row3.isVisible = statistics?.totalCrosses != null
            binding.row3Value.text = statistics?.totalCrosses

            // Every view is written once in this method, so the order of the pairs has no effect
            // on the result and new rows can be added anywhere.
            binding.row18.isVisible = statistics?.totalSuccessfulCrosses != null
            binding.row18Value.text = statistics?.totalSuccessfulCrosses
        }
    }
}
