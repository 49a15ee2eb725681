/*
 * Lists stages as favourites. Each row has a checked star, a stage image and a "category - stage"
 * title. Tapping the row opens the stage detail through MatchNavigator. Tapping the star toggles
 * the favourite in FavouritesWrapper and updates the icon, but the row stays until setItems
 * supplies a new list. Each bind receives the whole list, so the row's position decides its
 * background, its title and its bottom margin.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import app.ui2.ViewHelpers
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.sport.view.SportViewHolder
import app.core.MatchNavigator
import app.core.SportUtils
import databinding.FavouritesStageBinding
import app.ui.ImageLoader
import app.notification.FavouritesWrapper

import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport


class FavouritesStagesAdapter : SportViewHolder() {

    private var items = ArrayList<Stage>()
    /**
     * The sport is read once, when the adapter is built. Rows keep this sport even if the
     * selection changes later, while the star toggle reads the current selection.
     */
    private val sport: Sport = SportUtils.getSelectedSport()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setBinding(items[position], position, items)
    }

    fun setItems(items: ArrayList<Stage>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = FavouritesStageBinding.inflate(inflater, viewGroup, false)
        return ViewHolder(binding, sport)
    }

    class ViewHolder(val binding: FavouritesStageBinding, val sport: Sport) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(item: Stage, position: Int, items: ArrayList<Stage>) {
            // Each bound row is marked as a favourite, so after a rebind both the flag and the
            // icon show checked again.
            item.isFavourite = true

            ImageLoader.setCheckedIcon(binding.favouriteIcon, true)
            SportViewHolder.setItemBackground(binding.background, position, items.size)
            SportViewHolder.setTitle(sport, binding.titleLayout, null, position)
            // The non-null assertion throws when the stage has no category id.
            ImageLoader.loadStageImage(binding.stageImage, item.categoryId!!)
            binding.titleText.text = "${item.categoryName} - ${item.stageName}"

            binding.favouriteIcon.setOnClickListener {
                onFavouriteClick(binding, item)
            }

            binding.root.setOnClickListener {
                MatchNavigator.showStageDetail(item.stageId, sport.id, item.stageName, item.categoryName, item.categoryId)
            }

            // Only the last item gets a bottom margin
            if (position + 1 == items.size) {
                val params = binding.background.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, ViewHelpers.dpToPx(binding.background, 15f))
                binding.background.layoutParams = params
            } else {
                val params = binding.background.layoutParams as LinearLayout.LayoutParams
                // The margin must be reset to zero, because a recycled view may still carry the 15
                // dp margin it had as a last row.
                params.setMargins(0, 0, 0, ViewHelpers.dpToPx(binding.background, 0f))
                binding.background.layoutParams = params
            }
        }

        /**
         * This shows and stores the opposite of item.isFavourite. The flag itself is then flipped
         * to match.
         */
        fun onFavouriteClick(binding: FavouritesStageBinding, item: Stage) {
            ImageLoader.setCheckedIcon(binding.favouriteIcon, !item.isFavourite)
            FavouritesWrapper.setStageFavourite(SportUtils.getSelectedSport(), item.stageId, !item.isFavourite)
            item.isFavourite = !item.isFavourite
        }

    }

}
