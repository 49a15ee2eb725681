/*
 * Shows a single card of goalkeeping figures for a player: clean sheets and their percentage,
 * goals conceded, keeper saves, runs without conceding, saves per game, save percentage and shots
 * allowed. setComponent keeps one PlayerStatistics and triggers a full refresh, so the adapter
 * holds either one card or none. onCreateViewHolder inflates the card, confirms every required
 * child exists in ascending id order, and hands the found views to a CardRowsExtendedBinding. The
 * first absent view causes a NullPointerException naming it. At bind time ViewHolder.setBinding
 * sets each row's visibility and text from the matching nullable field.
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
import app.ui.binding2.CardRowsExtendedBinding
import app.sport.view.SportViewHolder
import androidx.viewbinding.ViewBindings

class ComponentPlayerStatsGoalKeeperAdapter() : SportViewHolder() {

    /**
     * The only state; nothing else is cached, so each bind reads whatever statistics were last
     * passed in.
     */
    private var item: PlayerDetail.PlayerStatistics? = null

    /**
     * One card when statistics exist, none otherwise; for example after setComponent(stats) the
     * list has one row at position 0.
     */
    override fun getItemCount(): Int = if (item != null) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // The inflated root is cast to CardView below, so the layout resource must have a CardView
        // root or creation fails with ClassCastException.
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558446, viewGroup, false)
        // id of the first required view found missing
        var missingId = 2131362446
        // required view that the binding does not keep
        if (ViewBindings.findChildViewById<TextView>(view, 2131362446) != null) {
            // From here on every view found is kept in a local for the binding, and missingId is
            // always set first so it tracks the lookup in progress.
            missingId = 2131363007
            val cleanSheetsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363007)
            if (cleanSheetsLayout != null) {
                missingId = 2131363008
                // The percentage layout is looked up before its value and before the clean sheets
                // value, following ascending ids rather than label and value pairs.
                val cleanSheetsPercentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363008)
                if (cleanSheetsPercentLayout != null) {
                    missingId = 2131363009
                    val cleanSheetsPercentValue = ViewBindings.findChildViewById<TextView>(view, 2131363009)
                    if (cleanSheetsPercentValue != null) {
                        missingId = 2131363010
                        val cleanSheetsValue = ViewBindings.findChildViewById<TextView>(view, 2131363010)
                        if (cleanSheetsValue != null) {
                            missingId = 2131363021
                            val goalConcededLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363021)
                            if (goalConcededLayout != null) {
                                missingId = 2131363022
                                val goalConcededValue = ViewBindings.findChildViewById<TextView>(view, 2131363022)
                                if (goalConcededValue != null) {
                                    missingId = 2131363041
                                    val keeperSavesLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363041)
                                    if (keeperSavesLayout != null) {
                                        missingId = 2131363042
                                        val keeperSavesValue = ViewBindings.findChildViewById<TextView>(view, 2131363042)
                                        if (keeperSavesValue != null) {
                                            missingId = 2131363048
                                            val noConcedingInRowLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363048)
                                            if (noConcedingInRowLayout != null) {
                                                missingId = 2131363049
                                                val noConcedingInRowValue = ViewBindings.findChildViewById<TextView>(view, 2131363049)
                                                if (noConcedingInRowValue != null) {
                                                    missingId = 2131363063
                                                    val savesPerGameLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363063)
                                                    if (savesPerGameLayout != null) {
                                                        missingId = 2131363064
                                                        val savesPerGameValue = ViewBindings.findChildViewById<TextView>(view, 2131363064)
                                                        if (savesPerGameValue != null) {
                                                            missingId = 2131363065
                                                            val savesPercentageLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363065)
                                                            if (savesPercentageLayout != null) {
                                                                missingId = 2131363066
                                                                val savesPercentageValue = ViewBindings.findChildViewById<TextView>(view, 2131363066)
                                                                if (savesPercentageValue != null) {
                                                                    missingId = 2131363083
                                                                    val totalShotsAllowedLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363083)
                                                                    if (totalShotsAllowedLayout != null) {
                                                                        missingId = 2131363084
                                                                        val totalShotsAllowedValue = ViewBindings.findChildViewById<TextView>(view, 2131363084)
                                                                        if (totalShotsAllowedValue != null) {
                                                                            // Sixteen positional arguments of two types, eight
                                                                            // LinearLayouts and eight TextViews, in the same
                                                                            // order as the lookups above; swapping two of the
                                                                            // same type compiles but would attach a value to the
                                                                            // wrong row.
                                                                            val binding = CardRowsExtendedBinding(
                                                                                view as CardView,
                                                                                cleanSheetsLayout, cleanSheetsPercentLayout,
                                                                                cleanSheetsPercentValue, cleanSheetsValue,
                                                                                goalConcededLayout, goalConcededValue,
                                                                                keeperSavesLayout, keeperSavesValue,
                                                                                noConcedingInRowLayout, noConcedingInRowValue,
                                                                                savesPerGameLayout, savesPerGameValue,
                                                                                savesPercentageLayout, savesPercentageValue,
                                                                                totalShotsAllowedLayout, totalShotsAllowedValue,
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if only the shots allowed value view is missing, every earlier check passes,
        // missingId ends at 2131363084 and the message carries that view's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The stored item is read at bind time, not at creation, so setComponent followed by a refresh
     * updates an existing holder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(item)
    }

    fun setComponent(item: PlayerDetail.PlayerStatistics?) {
        this.item = item
        // Needed after each change because both the count and the content come from item; without
        // it a switch between null and non-null would leave a stale row count.
        notifyDataSetChanged()
    }

    /**
     * Holds the binding for its lifetime; setBinding is the only writer of these views and may run
     * many times on the same holder.
     */
    class ViewHolder internal constructor(private val binding: CardRowsExtendedBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun setBinding(statistics: PlayerDetail.PlayerStatistics?) {

            // total clean sheets + percentage
            binding.playerCleanSheetsLayout.isVisible = statistics?.totalCleanSheets != null
            // Writing the text even when null clears any figure left from an earlier bind on this
            // holder.
            binding.playerCleanSheetsValue.text = statistics?.totalCleanSheets

            // The percentage row is independent of the count row, so a player can show a clean
            // sheets count with no percentage, or the reverse.
            binding.playerCleanSheetsPercentLayout.isVisible = statistics?.totalCleanSheetsPercentage != null
            binding.playerCleanSheetsPercentValue.text = statistics?.totalCleanSheetsPercentage

            // goal conceded
            binding.playerGoalConcededLayout.isVisible = statistics?.goalConceded != null
            // A false isVisible means GONE, so absent figures collapse instead of leaving blank
            // rows.
            binding.playerGoalConcededValue.text = statistics?.goalConceded

            // no conceding in row
            binding.playerNoConcedingInRowLayout.isVisible = statistics?.noConcedingInRow != null
            binding.playerNoConcedingInRowValue.text = statistics?.noConcedingInRow

            // saves percentage
            binding.playerSavesPercentageLayout.isVisible = statistics?.savesPercentage != null
            binding.playerSavesPercentageValue.text = statistics?.savesPercentage

            // total shots allowed
            binding.playerTotalShotsAllowedLayout.isVisible = statistics?.totalShotsAllowed != null
            binding.playerTotalShotsAllowedValue.text = statistics?.totalShotsAllowed

            // saves per game
            binding.playerSavesPerGameLayout.isVisible = statistics?.savesPerGame != null
            // The rows are filled in a different order than they were looked up; each row touches
            // only its own two views, so this order has no effect.
            binding.playerSavesPerGameValue.text = statistics?.savesPerGame

            // keeper saves
            binding.playerKeeperSavesLayout.isVisible = statistics?.keeperSaves != null
            // When statistics itself is null every check fails and all eight rows are hidden,
            // leaving an empty card.
            binding.playerKeeperSavesValue.text = statistics?.keeperSaves

        }
    }
}
