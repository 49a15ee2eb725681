/*
 * Shows the fall-of-wickets part of a match scorecard as a list of header, wicket, spacer and
 * fallback rows. Each AdapterItem carries a ViewType whose integer goes to the view system and is
 * later mapped back to choose and bind a holder. setItems swaps in a new list and redraws it all.
 * A wicket row also shows its adapter position, which counts header and spacer rows too.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.view.MatchViewHolder2
import app.matches.adapter.BareViewHolder
import app.net.DispatchHolder
import androidx.appcompat.content.res.AppCompatResources
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding.TaggedBinding
import app.ui.binding2.DividerRowBinding as ViewRowBinding
import app.ui.binding2.WicketRowBinding
import com.taltanix.bw.R
import com.mivenix.favourites.data.models.base.child.Wicket
import java.util.ArrayList

class MatchScorecardWicketAdapter : SportViewHolder() {
    /**
     * Keeps the caller's list by reference and starts empty so counting works before setItems.
     */
    private var items: ArrayList<AdapterItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The integer returned here comes back as viewType in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.value
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Each cast matches the holder built for the same ViewType. Spacer and fallback rows are
        // left unbound.
        when (item.viewType) {
            ViewType.VIEW_TYPE_HEADER -> (viewHolder as MatchScorecardWicketAdapter.HeaderViewHolder).setBinding()
            ViewType.VIEW_TYPE_CONTENT -> (viewHolder as MatchScorecardWicketAdapter.ContentViewHolder).setBinding(item,position)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Integers with no matching entry map to VIEW_TYPE_NULL and get the fallback holder.
        return when (ViewType.fromInteger(viewType)) {
            ViewType.VIEW_TYPE_HEADER -> MatchScorecardWicketAdapter.HeaderViewHolder(ViewRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.VIEW_TYPE_CONTENT -> MatchScorecardWicketAdapter.ContentViewHolder(WicketRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.VIEW_TYPE_SPACER -> BareViewHolder(TaggedBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
            else -> BareViewHolder(DispatchHolder.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
        }
    }

    /**
     * Every row is rebound, since no per-item change is reported.
     */
    fun setItems(items: ArrayList<MatchScorecardWicketAdapter.AdapterItem>) {
        this.items = items

        notifyDataSetChanged()
    }

    class ContentViewHolder(private val binding: WicketRowBinding) : MatchViewHolder2(binding.root) {
        /**
         * position is the row's index in the whole list, including any header rows before it.
         */
        fun setBinding(item: MatchScorecardWicketAdapter.AdapterItem,position: Int) {
            // Rounded bottom corners go only on the item flagged last, and square corners
            // everywhere else.
            binding.rootView.background = AppCompatResources.getDrawable(
                binding.rootView.context,
                if (item.isLastItemInList) R.drawable.bottom_round_corner_background else R.drawable.bottom_square_corner_background
            )

            binding.shortName.text = item.data?.batsmanShortName
            // String concatenation on a nullable value: runs "45" at position 3 shows "45 - 3",
            // and null data shows "null - 3".
            binding.score.text = item.data?.runs+" - "+position
            binding.over.text = item.data?.over

            binding.avatar.visibility = View.VISIBLE

            ImageLoader.loadCricketPlayerImage(
                binding.avatarImage,
                item.data?.batsmanId)
        }
    }

    class HeaderViewHolder(val binding: ViewRowBinding) : MatchViewHolder2(binding.root) {
        fun setBinding() {
            binding.separatorView.visibility = View.VISIBLE
        }
    }

    /**
     * Each value must be distinct, because fromInteger returns the first entry that matches.
     */
    enum class ViewType(var value: Int) {
        VIEW_TYPE_HEADER(1),
        VIEW_TYPE_CONTENT(2),
        VIEW_TYPE_SPACER(90),
        VIEW_TYPE_NULL(99);

        companion object {
            /**
             * For example, 1 gives VIEW_TYPE_HEADER and 7 gives VIEW_TYPE_NULL.
             */
            fun fromInteger(type: Int): ViewType {
                for (v in entries) {
                    if (v.value == type) {
                        return v
                    }
                }

                return VIEW_TYPE_NULL
            }
        }
    }

    /**
     * isLastItemInList defaults to false and is read only by ContentViewHolder, so the caller sets
     * it on the final wicket.
     */
    class AdapterItem(val data: Wicket?, val viewType: ViewType) {
        var isLastItemInList = false
    }
}
