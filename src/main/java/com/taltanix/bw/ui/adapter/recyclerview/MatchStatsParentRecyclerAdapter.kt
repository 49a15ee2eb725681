/*
 * Builds the outer list of match-stat sections, each showing a header title, a nested list driven
 * by MatchStatsChildRecyclerAdapter and an optional see-all link. onCreateViewHolder finds the
 * header, link and nested list by id and throws NullPointerException naming the first one missing.
 * Each bind creates a new child adapter from the same sportInterface, so nested rows follow that
 * sport's team order. A click on the link posts BusEventOnSeeAllMatchStats on the default
 * EventBus.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import com.taltanix.bw.R
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusEventOnSeeAllMatchStats
import app.ui.binding2.MatchStatsParentItemBinding
import app.ui3.MultiHolder as HeaderBinding
import androidx.viewbinding.ViewBindings

class MatchStatsParentRecyclerAdapter(
    private val sportInterface: SportInterface
) : SportViewHolder() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]
        (viewHolder as ViewHolder).setBinding(item)
    }

    // Assigning items (the fragments' adapter.items = ...) is setItems, which notifies.
    var items = ArrayList<AdapterItem>()
        set(items) {
        field = items
        notifyDataSetChanged()
    }

    /**
     * The holder keeps sportInterface only so it can build child adapters while binding.
     */
    class ViewHolder(
        private val binding: MatchStatsParentItemBinding,
        private val sportInterface: SportInterface
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(item: AdapterItem) {
            // A recycled row gets a new child adapter rather than reusing the old one, and the
            // adapter reads its team order at this moment.
            val adapter = MatchStatsChildRecyclerAdapter(sportInterface)
            adapter.setItems(item.childItems)
            binding.apply {
                (header.target as TextView).text = item.title
                childList.adapter = adapter
                // GONE also removes the link's space from the layout, unlike INVISIBLE.
                if (item.showSeeAllStats) {
                    seeAllStats.visibility = View.VISIBLE
                } else {
                    seeAllStats.visibility = View.GONE
                }
                // Each bind replaces the previous listener, and the event carries only this
                // holder's class, not the item or its position.
                seeAllStats.setOnClickListener {
                    EventBus.getDefault()
                        .post(
                            BusEventOnSeeAllMatchStats(
                                this@ViewHolder.javaClass
                            )
                        )
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.match_stats_parent_item, viewGroup, false)
        // Bind the child views by hand; the first one missing is reported.
        var missingId = 2131362199
        // The header must be a TextView, or the cast below throws ClassCastException rather than
        // reaching the missing-view error.
        val headerView: View? = ViewBindings.findChildViewById(inflate, 2131362199)
        if (headerView != null) {
            val headerTitle = headerView as TextView
            val header = HeaderBinding(23, headerTitle, headerTitle)
            missingId = 2131363283
            val seeAllStats = ViewBindings.findChildViewById(inflate, 2131363283) as TextView?
            if (seeAllStats != null) {
                missingId = 2131363409
                val childList = ViewBindings.findChildViewById(inflate, 2131363409) as RecyclerView?
                if (childList != null) {
                    // The layout's root must be a LinearLayout for this cast to succeed.
                    val binding = MatchStatsParentItemBinding(inflate as LinearLayout, header, seeAllStats, childList)
                    return ViewHolder(binding, sportInterface)
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id that failed.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * childItems goes to the child adapter by reference, so later changes to it are only seen
     * after that adapter redraws.
     */
    class AdapterItem(
        val childItems: ArrayList<MatchStatsChildRecyclerAdapter.AdapterItem>,
        val title: String?,
        val showSeeAllStats: Boolean,
    )

}
