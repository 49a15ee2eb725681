/*
 * Shows a match's TV broadcasts as one card holding a nested list, gated by a remote-config flag.
 * setItems keeps the match only when its broadcasts value is non-null and the tv_channels flag is
 * true. That flag is read from Firebase or Huawei remote config, chosen by
 * FeatureFlags.useFirebase. getItemCount then reports one row, and the ViewHolder passes the
 * broadcasts to a BroadcastsAdapter on its inner RecyclerView.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import app.sport.view.SportViewHolder
import app.ui.binding2.CardListBinding

import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.BroadcastsAdapter

import androidx.viewbinding.ViewBindings

class WidgetTvChannelsAdapter : SportViewHolder() {

    /**
     * Holds zero or one match, which is why getItemCount returns at most one and index i is always
     * 0 when bound.
     */
    private var items: List<Match> = ArrayList()

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as ViewHolder).setBinding(items[i])
    }

    /**
     * With the flag off or no broadcasts, the earlier list stays and nothing refreshes.
     */
    fun setItems(match: Match?) {
        if (match?.broadcasts != null) {
            val tvChannelsEnabled: Boolean
            if (FeatureFlags.useFirebase) {
                val remoteConfig = FirebaseRemoteConfigHolder.remoteConfig
                tvChannelsEnabled = remoteConfig.getBoolean("tv_channels")
            } else {
                tvChannelsEnabled = HuaweiRemoteConfigHolder.huaweiConfig.getValueAsBoolean("tv_channels")
            }
            if (tvChannelsEnabled) {
                items = listOf(match)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558568, viewGroup, false)
        val listView = ViewBindings.findChildViewById(view, 2131363580) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363580))
        return ViewHolder(
            CardListBinding(view as CardView, listView)
        )
    }

    class ViewHolder(private val binding: CardListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setBinding(item: Match) {
            // The inner adapter is created once per holder and reused, so later binds only swap
            // its broadcasts.
            if (binding.listView.adapter == null) {
                binding.listView.adapter = BroadcastsAdapter(true)
            }
            (binding.listView.adapter as BroadcastsAdapter).setItems(item.broadcasts)
        }
    }
}
