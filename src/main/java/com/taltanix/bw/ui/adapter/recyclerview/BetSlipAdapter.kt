/*
 * Shows bet slip entries in a RecyclerView. onCreateViewHolder inflates a BetSlipItemBinding for
 * each row, and each ViewHolder fills its row from one BetSlipItem. Tapping a row hands the item
 * to BetSlipManager.removeBet. This adapter's own list changes only through setItems, which
 * replaces the whole list and redraws every row.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.sport.view.SportViewHolder
import app.core.BetSlipManager
import databinding.BetSlipItemBinding
import app.ui.ImageLoader

import com.mivenix.favourites.data.enums.Sport

import storage.BetSlipObject as BetSlipItem

class BetSlipAdapter: SportViewHolder() {

    private var items = ArrayList<BetSlipItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(items[position])
    }

    /**
     * The caller's list is kept by reference. Later changes to it appear only after another
     * notify.
     */
    fun setItems(items: ArrayList<BetSlipItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = BetSlipItemBinding.inflate(inflater, viewGroup, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: BetSlipItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(item: BetSlipItem) {
            val sport = Sport.fromId(item.sportId)
            ImageLoader.loadTeamImageWithDefault(binding.teamImage, sport, item.teamId)
            // Tennis has no team images
            if(item.teamId != null && sport != Sport.TENNIS) {
                binding.teamImage.visibility = View.VISIBLE
            } else {
                binding.teamImage.visibility = View.GONE
            }
            binding.title.text = item.eventName
            // The row layout is reused: the price goes in the score view and the market name in
            // the time view.
            binding.score.text = item.price.toString()
            binding.teamName.text = item.outcomeName
            binding.time.text = item.marketName
            binding.liveStatus.visibility = View.GONE

            binding.clickTarget.setOnClickListener {
                BetSlipManager.removeBet(item, true)
            }
        }
    }

}
