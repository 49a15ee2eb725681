/*
 * Wraps a value-bet card binding as a recycler row holder, using the binding's card view as the
 * row's item view.
 */
package app.lantetix

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.betcard.ItemValueBetCardBinding as ItemBetCardBinding
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildValueBetsFragment

class ValueBetViewHolder(
    val binding: ItemBetCardBinding,
    sportInterface: LanteTixChildValueBetsFragment
) : RecyclerView.ViewHolder(binding.card)
