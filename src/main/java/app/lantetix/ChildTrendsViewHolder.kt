/*
 * Wraps a trends item binding as a RecyclerView view holder, exposing it so an adapter can fill
 * the row.
 */
package app.lantetix

import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildTrendsFragment
import app.databinding.ItemLanteTixTrendsBinding as ChildTrendsBinding

class ChildTrendsViewHolder(val binding: ChildTrendsBinding, sportInterface: LanteTixChildTrendsFragment) : RecyclerView.ViewHolder(binding.root)
