/*
 * Shows a single-choice list of odds markets, each drawn as a text tag that is highlighted when
 * its isSelected flag is set. A tap clears the flag on the row at lastSelectedPosition, sets it on
 * the tapped row and refreshes both rows. It then reports the market to the OnClickInterface given
 * at construction. setItems replaces the list and treats index 0 as the current selection.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.odds

import android.view.View
import app.sport.view.SportViewHolder
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.R
import com.mivenix.odds.data.models.ApiOddsMarket
import databinding.OddsMenuItemBinding
import androidx.appcompat.content.res.AppCompatResources

class OddsMenu1RecyclerAdapter(private val onClickInterface: OnClickInterface) : SportViewHolder() {

    private var items = arrayListOf<ApiOddsMarket>()
    /**
     * Index whose isSelected flag the next tap clears; setItems resets it to 0 without reading the
     * new items' flags.
     */
    private var lastSelectedPosition = 0


    class ViewHolder(var binding: OddsMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemBinding = (holder as ViewHolder).binding

        // The listener captures the position at bind time. The content is redrawn from
        // item.isSelected on every bind, which is how notifyItemChanged makes a new selection
        // visible.
        setOnClickListener(itemBinding = itemBinding, item = item, position = position)
        setContent(itemBinding = itemBinding, item = item)

    }

    private fun setContent(itemBinding: OddsMenuItemBinding, item: ApiOddsMarket) {
        itemBinding.menuItem.text = item.title
        itemBinding.menuItem.run {
            // Setting null when unselected clears a highlight that a recycled view may still carry
            // from an earlier selected item.
            background = if (item.isSelected) {
                AppCompatResources.getDrawable(context, R.drawable.bg_tag_white_30)
            } else {
                null
            }

            // The text colour switches between two colour resources by the same flag, so
            // background and text always change together.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected) {
                        2131100628
                    } else {
                        2131100580
                    }
                )
            )
        }
    }

    private fun setOnClickListener(
        itemBinding: OddsMenuItemBinding,
        item: ApiOddsMarket,
        position: Int
    ) {
        itemBinding.root.setOnClickListener { view -> onMarketClick(this, position, item, view) }
    }

    companion object {
        /** A row click (also MenuClickListener's): moves the selection to this row and reports it. */
        fun onMarketClick(adapter: OddsMenu1RecyclerAdapter, position: Int, item: ApiOddsMarket, view: View) = with(adapter) {
            // Example: with row 2 selected, tapping row 5 clears row 2 and redraws it, then marks
            // row 5 and redraws it. Tapping the selected row again clears and resets the same
            // flag, and the callback still fires.
            items[lastSelectedPosition].isSelected = false
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = position
            items[lastSelectedPosition].isSelected = true
            notifyItemChanged(lastSelectedPosition)

            // The callback runs after the flags change, so the listener already sees the new
            // selection in the list.
            onClickInterface.onClick(market = item)
        }
    }

    fun setItems(items: ArrayList<ApiOddsMarket>) {
        lastSelectedPosition = 0
        this.items = items
        // Every row is rebound, so the highlight follows whatever isSelected flags the new items
        // carry.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: OddsMenuItemBinding =
            OddsMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(itemBinding)
    }


    /*
     * Interface
    */
    interface OnClickInterface {
        fun onClick(market: ApiOddsMarket)
    }
}
