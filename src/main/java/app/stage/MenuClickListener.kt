/*
 * A single click listener serves three callers, chosen by an integer mode fixed at construction.
 * Mode 0 toggles whether a sport row is open in its adapter's selectedIds set, then rebinds that
 * row. Mode 1 and every other mode forward the stored position and item, plus the clicked view, to
 * static handlers on the two odds menu adapters. target and item are held as Any and cast inside
 * onClick, so the objects passed in must match the types the chosen mode casts to.
 */
package app.stage

import android.view.View
import app.sport.view.SportViewHolder as SportMenuViewHolder
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsMenu1RecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsMenu2RecyclerAdapter
import com.mivenix.odds.data.models.ApiOddsMarket
import com.mivenix.odds.data.models.ApiOddsScope

class MenuClickListener private constructor(
    private val mode: Int,
    private val position: Int,
    private val target: Any,
    private val item: Any?
) : View.OnClickListener {

    // Constructor for mode 0
    constructor(holder: SportViewHolder, item: ChannelItem, position: Int) : this(0, position, holder, item)

    // Constructor for the odds menu adapters; the mode is passed in
    constructor(adapter: SportMenuViewHolder, position: Int, item: Any?, mode: Int) :
            this(mode, position, adapter, item)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Mode 0 logic
                val channelItem = item as ChannelItem
                val holder = target as SportViewHolder
                val itemPosition = position
                // isSportSelected can itself add this sport to selectedIds, the first time it runs
                // for position 0, so the toggle sees that seeded state.
                if (holder.isSportSelected(channelItem, itemPosition)) {
                    holder.adapter.selectedIds.remove(channelItem.sport?.id)
                } else {
                    // A null sport id is stored as 0.
                    holder.adapter.selectedIds.add(channelItem.sport?.id ?: 0)
                }
                // Header first, then sport. Both read the updated set; bindSport also attaches a
                // new listener for the next click.
                holder.bindHeader(channelItem, itemPosition)
                holder.bindSport(channelItem, itemPosition)
            }
            1 -> {
                // Mode 1 logic
                val adapter = target as OddsMenu1RecyclerAdapter
                val itemPosition = position
                val market = item
                // The market item is cast to ApiOddsMarket before it is handed over, so a
                // different item type throws here.
                OddsMenu1RecyclerAdapter.onMarketClick(adapter, itemPosition, market as ApiOddsMarket, view)
            }
            else -> {
                // Mode 2 logic
                val adapter = target as OddsMenu2RecyclerAdapter
                val itemPosition = position
                val scope = item
                OddsMenu2RecyclerAdapter.onScopeClick(adapter, itemPosition, scope as ApiOddsScope, view)
            }
        }
    }
}
