/*
 * Binds one sport row of the channel list: header padding, an arrow icon, and a nested
 * RecyclerView of that sport's stages shown through StageAdapter. Whether a row is open is stored
 * in the parent adapter's selectedIds, which all rows share. Arrow clicks go through
 * MenuClickListener mode 0, which toggles that set and calls bindHeader and then bindSport.
 */
package app.stage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewBindingHolder
import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsChildFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updatePadding

class SportViewHolder(
    val binding: ViewBindingHolder,
    val adapter: TvChannelsAdapter,
    private val sportInterface: TvChannelsChildFragment
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Example: at the first check of position 0 while expanded is false, a sport with id 5 flips
     * expanded to true and adds 5, so the call returns true. Later rows return true only if their
     * id is already in the set. A null sport at position 0 adds 0 but is still reported as
     * unselected.
     */
    fun isSportSelected(item: ChannelItem, position: Int): Boolean {
        if (position == 0 && !adapter.expanded) {
            adapter.expanded = true
            adapter.selectedIds.add(item.sport?.id ?: 0)
        }
        return item.sport?.id?.let { adapter.selectedIds.contains(it) } == true
    }

    fun bindSport(item: ChannelItem, position: Int) {
      val isSelected =  isSportSelected(item, position)
        if (isSelected) {
            // Failures while loading the drawable are swallowed, which leaves the previous icon in
            // place.
            try {
                binding.arrowIcon.setImageDrawable(AppCompatResources.getDrawable(binding.arrowIcon.context,  R.drawable.ic_chevron_down))
            } catch (e: Exception) {
            }
            binding.recyclerView.run {
                visibility = View.VISIBLE
                animation = null
                // A fresh StageAdapter is built on each bind. This row's position becomes its
                // index, so only stages under row 0 get the default first-stage expansion.
                adapter = StageAdapter(position, sportInterface).apply {
                    submitList(item.stages)
                }
            }
        } else {
            try {
                binding.arrowIcon.setImageDrawable(AppCompatResources.getDrawable(binding.arrowIcon.context, R.drawable.ic_chevron_right))
            } catch (e: Exception) {
            }
            // The nested list is only hidden; its adapter stays attached.
            binding.recyclerView.visibility = View.GONE
        }

        binding.arrowIcon.setOnClickListener(MenuClickListener(this, item, position))
    }

    fun bindHeader(item: ChannelItem, position: Int) {
        // 10dp converted to pixels; at density 2.0 that is 20px.
        binding.root.updatePadding(bottom = (10 * binding.root.resources.displayMetrics.density).toInt())
        binding.headerLayout.setBackgroundResource(R.drawable.ripple_simple)
        // The header gets 5dp of bottom padding when open and none when closed.
        binding.headerLayout.updatePadding(bottom = ((if (isSportSelected(item, position)) 5 else 0) * binding.headerLayout.resources.displayMetrics.density).toInt())
    }
}
