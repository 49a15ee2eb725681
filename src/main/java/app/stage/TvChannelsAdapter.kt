/*
 * Shows one row per sport: each row gets the sport's icon, localized name and channel count, with
 * the item and position also handed to the holder's bindHeader and bindSport. Holders are built by
 * looking up each required child view of the inflated row layout and packing them into a
 * ViewBindingHolder. The first missing view stops creation with an exception naming its resource.
 * Each holder receives this adapter and the fragment along with the binding.
 */
package app.stage

import app.binding.ViewBindingHolder
import app.core.SportUtils
import app.diff.BetDiffCallback
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsChildFragment
import android.view.LayoutInflater

class TvChannelsAdapter(
    val sportInterface: TvChannelsChildFragment
) : ListAdapter<ChannelItem, SportViewHolder>(BetDiffCallback(13)) {

    val selectedIds = mutableSetOf<Int>()
    var expanded = false

    /** Shows the sports the TV channels view model grouped: its channel list is a list of ChannelItem. */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: Any?) {
        // A non-list argument throws ClassCastException at this cast; null is accepted, and
        // submitList(null) empties the list.
        submitList(items as List<ChannelItem>?)
    }

    override fun onBindViewHolder(holder: SportViewHolder, position: Int) {
        val item = getItem(position)
        // bindHeader runs before the icon, name and count are set, and bindSport runs after them,
        // so anything bindSport sets on these views takes effect last.
        holder.bindHeader(item, position)
        val binding = holder.binding
        binding.sportIcon.setImageResource(SportUtils.getSportIconRes(item.sport))
        val context = binding.root.context
        val sportName = SportUtils.getSportName(context, item.sport)
        binding.sportName.text = sportName
        // The count is shown as plain decimal text, so a channelCount of 7 shows as "7".
        binding.countText.text = item.channelCount.toString()
        holder.bindSport(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558532, parent, false)
        // Each lookup records its id first, so a missing child view can be reported by name
        var missingId = 2131361910
        val imageView = ViewBindings.findChildViewById(view, 2131361910) as ImageView?
        if (imageView != null) {
            missingId = 2131362469
            val constraintLayout = ViewBindings.findChildViewById(view, 2131362469) as ConstraintLayout?
            if (constraintLayout != null) {
                missingId = 2131363156
                val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363370
                    val countText = ViewBindings.findChildViewById(view, 2131363370) as TextView?
                    if (countText != null) {
                        missingId = 2131363372
                        val sportIcon = ViewBindings.findChildViewById(view, 2131363372) as ImageView?
                        if (sportIcon != null) {
                            missingId = 2131363373
                            val sportName = ViewBindings.findChildViewById(view, 2131363373) as TextView?
                            if (sportName != null) {
                                // The layout's root must be a LinearLayout; any other root type
                                // fails this cast with ClassCastException.
                                val root = view as LinearLayout
                                val binding = ViewBindingHolder()
                                binding.root = root
                                binding.arrowIcon = imageView
                                binding.headerLayout = constraintLayout
                                binding.recyclerView = recyclerView
                                binding.countText = countText
                                binding.sportIcon = sportIcon
                                binding.sportName = sportName
                                // Only reached when every lookup above found its view.
                                return SportViewHolder(binding, this, sportInterface)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId still holds that view's id, which
        // is turned into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
