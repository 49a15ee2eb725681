/*
 * Wraps an ItemStreakCardBinding, imported here under the name StageRowBinding, in a RecyclerView
 * view holder whose item view is the binding root.
 */
package app.lantetix

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildStreaksFragment

import app.binding.ItemStreakCardBinding as StageRowBinding

class StreaksViewHolder(val binding: StageRowBinding, sportInterface: LanteTixChildStreaksFragment) : RecyclerView.ViewHolder(
    binding.root
)
