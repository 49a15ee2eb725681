/*
 * Renders one statistic per row as a title, two value texts and two progress bars, swapping the
 * home and away sides when the sport's team order puts the away team first. The order is read once
 * from sportInterface when the adapter is built and is passed into every bind, so AdapterItem
 * keeps the real home and away data and its getters do the swap. setItems replaces the list and
 * redraws every row, and onBindViewHolder hands each item and the order to ViewHolder.setBinding,
 * which also marks the larger side with a different bar drawable.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import com.taltanix.bw.R
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.mivenix.favourites.data.enums.TeamOrder
import app.ui.binding2.ProgressStatusBinding
import app.core.TeamOrderHelper
import androidx.appcompat.content.res.AppCompatResources

class MatchStatsChildRecyclerAdapter(
    private val sportInterface: SportInterface
) :
    SportViewHolder() {

    /**
     * Values are stored under their real sides and are private, so the four order-taking getters
     * below are the only way to read them, always in display order.
     */
    class AdapterItem(
        var title: String? = null,
        private var homeText: String? = null,
        private var homeProgress: Int = 0,
        private var awayText: String? = null,
        private var awayProgress: Int = 0,
    ) {

        /**
         * The when is used as an expression over TeamOrder, so it needs a branch for each value;
         * with FIRST_AWAY the home slot gets the away text.
         */
        fun getHomeText(teamOrder: TeamOrder): String? {
            return when (teamOrder) {
                TeamOrder.FIRST_HOME -> homeText
                TeamOrder.FIRST_AWAY -> awayText
            }
        }

        /**
         * Example: stored home 70 and away 30 with FIRST_AWAY give 30 here and 70 from
         * getAwayProgress, so the bars swap with the texts.
         */
        fun getHomeProgress(teamOrder: TeamOrder): Int {
            return when (teamOrder) {
                TeamOrder.FIRST_HOME -> homeProgress
                TeamOrder.FIRST_AWAY -> awayProgress
            }
        }

        /**
         * Mirrors getHomeText, so for either order the two getters return the two stored texts in
         * opposite slots.
         */
        fun getAwayText(teamOrder: TeamOrder): String? {
            return when (teamOrder) {
                TeamOrder.FIRST_HOME -> awayText
                TeamOrder.FIRST_AWAY -> homeText
            }
        }

        fun getAwayProgress(teamOrder: TeamOrder): Int {
            return when (teamOrder) {
                TeamOrder.FIRST_HOME -> awayProgress
                TeamOrder.FIRST_AWAY -> homeProgress
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]
        (viewHolder as ViewHolder).setBinding(item, teamOrder)
    }

    private var items = ArrayList<AdapterItem>()
    /**
     * Computed once at construction, so a later change of sport is not seen by this adapter; a new
     * adapter picks it up.
     */
    private val teamOrder = TeamOrderHelper.getTeamOrder(sportInterface.getSport())
    /**
     * The caller's list is kept by reference rather than copied, and every row is redrawn.
     */
    fun setItems(items: ArrayList<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ProgressStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both drawables are loaded fresh on each bind; a side gets progress_node_max only if its
         * progress is strictly larger, so a 50/50 tie leaves both bars on progress_node.
         */
        fun setBinding(item: AdapterItem, teamOrder: TeamOrder) {
            val context = binding.root.context
            val drawable = AppCompatResources.getDrawable(context, R.drawable.progress_node)
            val drawableMax = AppCompatResources.getDrawable(context, R.drawable.progress_node_max)
            binding.apply {
                titleText.text = item.title
                homeText.text = item.getHomeText(teamOrder)
                awayText.text = item.getAwayText(teamOrder)
                homeProgress.progress = item.getHomeProgress(teamOrder)
                awayProgress.progress = item.getAwayProgress(teamOrder)
                homeProgress.progressDrawable = if (isMax(item, 1, teamOrder)) {
                    drawableMax
                } else drawable
                awayProgress.progressDrawable = if (isMax(item, 2, teamOrder)) {
                    drawableMax
                } else drawable
            }
        }

        // Whether the given side (1 = home, 2 = away) has the strictly larger progress.
        private fun isMax(item: AdapterItem, i: Int, teamOrder: TeamOrder): Boolean {
            return when (i) {
                1 -> item.getHomeProgress(teamOrder) > item.getAwayProgress(teamOrder)
                2 -> item.getAwayProgress(teamOrder) > item.getHomeProgress(teamOrder)
                else -> {
                    // Any other side number is never the maximum.
                    false
                }
            }
        }
    }

    /**
     * The view type i is ignored, since every row uses the progress_status layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.progress_status, viewGroup, false)
        val binding = ProgressStatusBinding.bindProgressStatus(inflate)
        return ViewHolder(binding)
    }

}

// The row's views under the names the holder reads (ProgressStatusBinding binds them in id
// order: away bar, away value, home bar, home value, title).
private val ProgressStatusBinding.awayProgress get() = progressBar1
private val ProgressStatusBinding.awayText get() = textView1
private val ProgressStatusBinding.homeProgress get() = progressBar2
private val ProgressStatusBinding.homeText get() = textView2
private val ProgressStatusBinding.titleText get() = textView3
