/*
 * Lists sports and lets the user reorder them by long-press dragging a row up or down. The list
 * comes from SportUtils when the adapter is created and is then rearranged in place by the
 * ItemTouchHelper callback. Each move step updates SportUtils.sportOrder, sets sportOrderChanged,
 * saves the ids under "SPORT_ORDER" and then calls OrderChangedInterface. The caller must attach
 * the callback from getItemTouchHelperCallback to an ItemTouchHelper on the RecyclerView for
 * dragging to work.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.sport.view.SportViewHolder
import app.ui.binding2.LinearImageTextBinding
import androidx.appcompat.content.res.AppCompatResources
import app.match.view.MatchViewHolder2
import app.core.SportUtils
import app.notification.AppPreferences

import com.mivenix.favourites.data.enums.Sport

import java.util.Collections

class SportOrderSettingsAdapter : SportViewHolder() {

    /**
     * A mutable ArrayList, because onMove swaps its entries in place and the rows read it at each
     * bind.
     */
    private val items: ArrayList<Sport>

    init {
        // The exclusion list is empty, so no sport is left out here.
        items = SportUtils.getSportsExcluding(emptyList())
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = LinearImageTextBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = items[position]
        holder.setBinding(item)
    }

    fun getItemTouchHelperCallback(orderChangedInterface: OrderChangedInterface): ItemTouchHelper.Callback {
        return object : ItemTouchHelper.Callback() {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                // Swapping next to each other moves one item and shifts the items between by one
                // place. Moving from 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving
                // [A,C,D,B]. Moving from 3 to 1 swaps (3,2) and then (2,1), giving [A,D,B,C].
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(items, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(items, i, i - 1)
                    }
                }
                // The list is updated before this call, so the single move animation matches the
                // data the next bind will read.
                notifyItemMoved(fromPosition, toPosition)

                // Store the new order and persist it as a comma separated list
                SportUtils.sportOrder = items
                SportUtils.sportOrderChanged = true
                // onMove runs for each step of a drag, so the order reached so far is saved even
                // if the drag stops early. Entries are sport ids, e.g. "1,3,4", as SportUtils.getSortedSports reads them back.
                AppPreferences.putString("SPORT_ORDER", items.joinToString(",") { it.id.toString() })

                orderChangedInterface.orderChanged()

                // Returning true tells ItemTouchHelper the move took place, so later steps of the
                // same drag start from the new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Not Needed
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only vertical drag flags are set; the swipe flags are 0, so rows cannot be
                // swiped.
                return makeMovementFlags(
                    ItemTouchHelper.DOWN or ItemTouchHelper.UP,
                    0
                )
            }

            /**
             * A long press starts the drag, so rows need no separate drag handle.
             */
            override fun isLongPressDragEnabled() = true

            override fun isItemViewSwipeEnabled() = false
        }
    }

    class ViewHolder(private val binding: LinearImageTextBinding) : MatchViewHolder2(binding.root) {
        fun setBinding(item: Sport) {
            val sportImage = binding.icon
            val sportRes = SportUtils.getSportIconRes(item)
            // An icon resource of 0 means there is no icon. The image is then cleared so a
            // recycled row does not keep the previous sport's icon.
            if(sportRes != 0) {
                try {
                    sportImage.setImageDrawable(AppCompatResources.getDrawable(sportImage.context, sportRes))
                }catch (e: Exception){
                    // Do nothing
                }
            } else {
                sportImage.setImageDrawable(null)
            }
            binding.title.text = SportUtils.getSportName(binding.root.context, item)
        }
    }

    /**
     * Called on every step of a drag, after the new order has been saved.
     */
    interface OrderChangedInterface {
        fun orderChanged()
    }
}
