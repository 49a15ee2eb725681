/*
 * Lists match statistics as plain text rows, each a title with a home value and an away value,
 * without any team-order swapping or progress bars. setItems replaces the list and redraws every
 * row. onCreateViewHolder inflates match_stats_scope_item and finds the three TextViews by id,
 * throwing NullPointerException naming the first one missing. onBindViewHolder copies the item's
 * three strings into them.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sport.view.SportViewHolder
import com.taltanix.bw.R
import app.ui.binding2.MatchStatsScopeItemBinding
import androidx.viewbinding.ViewBindings

class MatchStatsScopeAdapter : SportViewHolder() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val item = items[i]
        (viewHolder as ViewHolder).setBinding(item)
    }

    private var items = ArrayList<AdapterItem>()
    /**
     * Keeps the caller's list by reference, so later changes to it are only shown after another
     * redraw.
     */
    fun setItems(items: ArrayList<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: MatchStatsScopeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Values always appear on their stored sides, and a null string is shown as empty text by
         * TextView.
         */
        fun setBinding(item: AdapterItem) {
            binding.apply {
                title.text = item.getTitle()
                valueHome.text = item.getValueHome()
                valueAway.text = item.getValueAway()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.match_stats_scope_item, viewGroup, false)
        // Bind the child views by hand; the first one missing is reported.
        var missingId = 2131363498
        // Lookups run title, away, home, and missingId is advanced before each one so the error
        // names the view that failed.
        val titleView = ViewBindings.findChildViewById(inflate, 2131363498) as TextView?
        if (titleView != null) {
            missingId = 2131363681
            val valueAwayView = ViewBindings.findChildViewById(inflate, 2131363681) as TextView?
            if (valueAwayView != null) {
                missingId = 2131363682
                val valueHomeView = ViewBindings.findChildViewById(inflate, 2131363682) as TextView?
                if (valueHomeView != null) {
                    // The binding takes the away view before the home view; swapping these
                    // arguments would show each value under the other team.
                    val binding =
                        MatchStatsScopeItemBinding(inflate as LinearLayout, titleView, valueAwayView, valueHomeView)
                    return ViewHolder(binding)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * The three strings are fixed at construction and are shown exactly as given, with no
     * formatting in this adapter.
     */
    class AdapterItem(
        private val title: String?,
        private val valueHome: String?,
        private val valueAway: String?,
    ) {

        fun getTitle(): String? {
            return title
        }

        fun getValueAway(): String? {
            return valueAway
        }

        fun getValueHome(): String? {
            return valueHome
        }
    }

}
