/*
 * Shows news items in a list, with position 0 in a big layout and every other position in a small
 * one. getItemViewType picks each item's type once and stores it on the item. onCreateViewHolder
 * turns that stored number back into a holder class, and onBindViewHolder casts the holder using
 * the same stored type, so the two must always agree. Each bind also asks Glide to preload images
 * for the next three items, and urlLoaded makes sure each URL is requested only once. Tapping a
 * row records an analytics event and then opens the media detail screen.
 */
package com.taltanix.bw.ui.adapter.recyclerview


import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import app.data.DateUtils

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.data.models.shared.MediaRawData
import com.taltanix.bw.root.data.interfaces.SportInterface

import app.net.DispatchHolder

import app.sport.view.SportViewHolder as BaseRecyclerAdapter
import app.match.view.MatchViewHolder2
import app.matches.adapter.BareViewHolder
import app.ui.ImageLoader
import app.ui.binding2.MediaNewsBigBinding
import app.ui.binding2.MediaNewsSmallBinding
import app.core.MatchNavigator
import app.notification.AnalyticsWrapper

class MediaNewsRecyclerAdapter(private var items: ArrayList<AdapterItem>, private val sportInterface: SportInterface) : BaseRecyclerAdapter() {

    /**
     * Holds every URL already seen, for the whole life of the adapter. setItems does not clear it,
     * so a URL that was seen in an earlier list is not preloaded again.
     */
    private var urlLoaded: ArrayList<String> = arrayListOf()

    enum class ViewType(var value: Int) {
        VIEW_TYPE_BIG(1),
        VIEW_TYPE_SMALL(2),
        VIEW_TYPE_NULL(99);

        companion object {
            /**
             * This is a linear search over the entries. An unknown number, such as 3, gives
             * VIEW_TYPE_NULL, and onCreateViewHolder then falls back to the bare holder.
             */
            fun fromInteger(fromInt: Int): ViewType {
                for (type in entries) {
                    if (type.value == fromInt) {
                        return type
                    }
                }
                return VIEW_TYPE_NULL
            }
        }
    }

    class AdapterItem: MediaRawData() {
        /**
         * The type is stored on the item itself, so it stays fixed once assigned, even if the item
         * later moves to another position.
         */
        var viewType = ViewType.VIEW_TYPE_NULL
    }

    class BigViewHolder(private val binding: MediaNewsBigBinding, private val sportInterface: SportInterface) : MatchViewHolder2(binding.root) {
        fun setBinding(item: AdapterItem, position: Int) {
            // The adapter position is passed on to ImageLoader together with the sport and the
            // URL.
            ImageLoader.loadSportImage(binding.newsImage, sportInterface.getSport(), item.mediaUrl, position)

            val title = item.title
            if (title != null) {
                // A flags value of 0 is the legacy HTML mode. The text is cleared explicitly when
                // there is no title, so a recycled row does not keep the previous item's title.
                binding.newsTitle.text = Html.fromHtml(title, 0)
            } else {
                binding.newsTitle.text = null
            }
            binding.newsTimeAgo.text = DateUtils.getHoursOrDaysAgo(item.date)
            binding.newsSource.text = item.author?.name

            // The listener is replaced on every bind, so a recycled view always opens the item it
            // currently shows.
            binding.root.setOnClickListener { view -> onItemClick(this, item, view) }
        }

        companion object {
            /**
             * The work runs inside with(holder) so it can use the holder's private sportInterface
             * to get the current sport.
             */
            @JvmStatic
            fun onItemClick(holder: BigViewHolder, item: AdapterItem, view: View) = with(holder) {
                AnalyticsWrapper.trackNewsUrlOpen(sportInterface.getSport(), item.id, item.title, item.authorName, item.service, item.language, item.date)

                MatchNavigator.showMediaDetail(item)
            }
        }
    }

    class SmallViewHolder(private val binding: MediaNewsSmallBinding, private val sportInterface: SportInterface) : MatchViewHolder2(binding.root) {
        fun setBinding(item: AdapterItem, position: Int) {
            ImageLoader.loadSportImage(binding.newsImage, sportInterface.getSport(), item.mediaUrl, position)

            val title = item.title
            if (title != null) {
                binding.newsTitle.text = Html.fromHtml(title, 0)
            } else {
                binding.newsTitle.text = null
            }
            binding.newsTimeAgo.text = DateUtils.getHoursOrDaysAgo(item.date)
            binding.newsSource.text = item.author?.name

            binding.root.setOnClickListener { view -> onItemClick(this, item, view) }
        }

        companion object {
            @JvmStatic
            fun onItemClick(holder: SmallViewHolder, item: AdapterItem, view: View) = with(holder) {
                AnalyticsWrapper.trackNewsUrlOpen(sportInterface.getSport(), item.id, item.title, item.authorName, item.service, item.language, item.date)

                MatchNavigator.showMediaDetail(item)
            }
        }
    }

    private fun getViewType(position: Int): ViewType {
        return if (position == 0) {
            ViewType.VIEW_TYPE_BIG
        } else {
            ViewType.VIEW_TYPE_SMALL
        }
    }

    /**
     * The current item's URL is only recorded, because the holder loads that image itself. Only
     * the following items are preloaded. For example, with 7 items and position 5, the loop checks
     * index 6 and skips 7 and 8 because they are out of range.
     */
    private fun preloadImage(context: Context, position: Int) {
        val sizeArray = 4
        var url: String? = items[position].mediaUrl

        if (url != null && url.isNotEmpty()) {
            if (!urlLoaded.contains(url)) {
                urlLoaded.add(url)
            }
        }

        // Warm the image cache for the next few items
        for (i in 1 until sizeArray) {
            val index = position + i
            if (index < items.size) {
                url = items[index].mediaUrl
                if (url != null && url.isNotEmpty()) {
                    if (!urlLoaded.contains(url)) {
                        urlLoaded.add(url)
                        // Glide preloads without disk caching, so the preloaded image is only
                        // useful while it stays in the memory cache.
                        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).preload()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The type is assigned lazily on first query. Position 0 becomes BIG and every other
        // position becomes SMALL.
        if (items[position].viewType == ViewType.VIEW_TYPE_NULL) {
            items[position].viewType = getViewType(position)
        }

        return items[position].viewType.value
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        preloadImage(viewHolder.itemView.context, position)

        val item = items[position]
        // The cast relies on the holder having been created from the same stored viewType. An item
        // that is still NULL is left unbound.
        when (item.viewType) {
            ViewType.VIEW_TYPE_BIG -> (viewHolder as BigViewHolder).setBinding(item, position)
            ViewType.VIEW_TYPE_SMALL -> (viewHolder as SmallViewHolder).setBinding(item, position)
            else -> {}
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromInteger(viewType)) {
            ViewType.VIEW_TYPE_BIG -> {
                BigViewHolder(MediaNewsBigBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false), sportInterface)
            }
            ViewType.VIEW_TYPE_SMALL -> {
                SmallViewHolder(MediaNewsSmallBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false), sportInterface)
            }
            else -> {
                BareViewHolder(DispatchHolder.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
            }
        }
    }

    /**
     * The whole list is swapped and fully redrawn. Types already cached on reused item objects are
     * kept.
     */
    fun setItems(items: ArrayList<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

}
