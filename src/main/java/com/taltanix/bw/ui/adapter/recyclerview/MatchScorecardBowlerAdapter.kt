/*
 * Shows a match scorecard's bowling rows as a list of header, bowler, spacer and fallback rows.
 * Each AdapterItem carries a ViewType whose integer goes to the view system, which later hands it
 * back to choose a holder. The same enum then picks the binding step. setItems replaces the whole
 * list and triggers a full redraw. Callers must set isLastItemInList on the final bowler so its
 * card gets rounded bottom corners.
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
import app.ui.binding2.BowlerRowBinding
import app.ui.binding2.DividerRowBinding as SeparatorBinding
import com.taltanix.bw.R
import com.mivenix.favourites.data.models.base.child.Bowler
import java.util.ArrayList

class MatchScorecardBowlerAdapter : SportViewHolder()
{
    /**
     * Holds the caller's list by reference, not a copy, and starts empty so counts and lookups
     * work before setItems is called.
     */
    private var items: ArrayList<AdapterItem> = ArrayList()

    override fun getItemCount(): Int
    {
        return items.size
    }

    /**
     * Returns the enum's integer, such as 2 for a bowler row. fromInteger in onCreateViewHolder
     * turns it back into the same ViewType.
     */
    override fun getItemViewType(position: Int): Int
    {
        return items[position].viewType.value
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position:Int)
    {
        val item = items[position]

        // The casts rely on onCreateViewHolder having built the matching holder for the same
        // ViewType. Spacer and fallback rows have nothing to bind.
        when (item.viewType)
        {
            ViewType.VIEW_TYPE_HEADER  -> (viewHolder as HeaderViewHolder).setBinding()
            ViewType.VIEW_TYPE_CONTENT -> (viewHolder as ContentViewHolder).setBinding(item)
            else                       -> Unit
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Any integer not in the enum, such as 3, becomes VIEW_TYPE_NULL and gets the fallback
        // holder.
        return when (ViewType.fromInteger(viewType))
        {
            ViewType.VIEW_TYPE_HEADER  -> HeaderViewHolder(SeparatorBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.VIEW_TYPE_CONTENT -> ContentViewHolder(BowlerRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.VIEW_TYPE_SPACER  -> BareViewHolder(TaggedBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
            else                       -> BareViewHolder(DispatchHolder.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
        }
    }

    /**
     * Redraws every row because nothing tracks which items changed.
     */
    fun setItems(items: ArrayList<AdapterItem>)
    {
        this.items = items

        notifyDataSetChanged()
    }

    class ContentViewHolder(private val binding: BowlerRowBinding): MatchViewHolder2(binding.root)
    {
        fun setBinding(item: AdapterItem)
        {
            // Only an item flagged isLastItemInList gets the rounded bottom drawable, and every
            // other row gets square corners, so a bowler run looks like one card.
            binding.rootView.background = AppCompatResources.getDrawable(binding.rootView.context, if (item.isLastItemInList) R.drawable.bottom_round_corner_background else R.drawable.bottom_square_corner_background)

            // With null data, every text field receives null.
            binding.shortName.text = item.data?.shortName
            binding.overs.text     = item.data?.overs
            binding.maidenOvers.text     = item.data?.maidenOvers
            binding.runs.text     = item.data?.runs
            binding.wickets.text     = item.data?.wickets
            binding.runRate.text     = item.data?.runRate

            binding.avatar.visibility = View.VISIBLE

            ImageLoader.loadCricketPlayerImage(binding.avatarImage, item.data?.id)
        }
    }

    class HeaderViewHolder(val binding: SeparatorBinding): MatchViewHolder2(binding.root)
    {
        fun setBinding()
        {
            binding.separatorView.visibility = View.VISIBLE
        }
    }

    /**
     * value is the number handed to the view system, so each entry's value must be unique for
     * fromInteger to map it back.
     */
    enum class ViewType(var value: Int)
    {
        VIEW_TYPE_HEADER(1),
        VIEW_TYPE_CONTENT(2),
        VIEW_TYPE_SPACER(90),
        VIEW_TYPE_NULL(99);

        companion object
        {
            // Scans the entries in order and returns the first match. For example, 90 returns
            // VIEW_TYPE_SPACER and 5 returns VIEW_TYPE_NULL.
            fun fromInteger(type: Int): ViewType
            {
                for (v in entries)
                {
                    if (v.value == type)
                    {
                        return v
                    }
                }

                return VIEW_TYPE_NULL
            }
        }
    }

    /**
     * data may be null for header and spacer rows, which never read it.
     */
    class AdapterItem(val data: Bowler?, val viewType: ViewType)
    {
        var isLastItemInList = false
    }
}
