/*
 * Holds the daily acca card binding for DailyAccaAdapter and uses the binding's rootOrAwayName
 * view as the RecyclerView item view.
 */
package app.lantetix

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildDailyAccaFragment

import bindings.ItemDailyAccaBinding as AccaItemBinding

class DailyAccaViewHolder(val binding: AccaItemBinding, sportInterface: LanteTixChildDailyAccaFragment) : RecyclerView.ViewHolder(
    binding.rootOrAwayName
)
