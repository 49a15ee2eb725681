/*
 * Shows a list of social and news posts in a RecyclerView, with one card layout per source
 * service. For each position, getItemViewType turns the item's service string into a ViewType once
 * and caches it on the AdapterItem. onCreateViewHolder maps the returned integer back through
 * ViewType.fromInteger to inflate the matching binding, and onBindViewHolder reads the cached type
 * to cast the holder and call its setBinding. Each holder fills text, image and date from the item
 * and sets click listeners that log an analytics event before opening, sharing or playing the
 * post. Items whose service cannot be mapped get a BareViewHolder and are never bound.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import app.core.MatchNavigator
import app.data.DateUtils
import app.match.view.MatchViewHolder2
import app.matches.adapter.BareViewHolder
import app.net.DispatchHolder
import app.notification.AnalyticsWrapper
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding2.CardImageTwoTextBinding
import app.ui.binding2.FacebookItemBinding
import app.ui.binding2.RssItemBinding
import app.ui.binding2.TwitterItemBinding
import app.ui.binding2.YoutubeItemBinding
import app.ui.util.ViewUtils

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.data.models.shared.MediaRawData
import com.taltanix.bw.root.data.interfaces.SportInterface

/**
 * Holds the shown list and the SportInterface passed to every holder, whose getSport() value is
 * used for image loading and analytics.
 */
class MediaSocialRecyclerAdapter(
    private var items: ArrayList<MediaSocialRecyclerAdapter.AdapterItem>,
    private val sportInterface: SportInterface
) :
    SportViewHolder() {

    /**
     * Only these four lower-case strings match; any other value, including null or a differently
     * cased name, gives VIEW_TYPE_NULL.
     */
    private fun getViewType(service: String?): MediaSocialRecyclerAdapter.ViewType {
        return when (service) {
            "twitter" -> MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_TWITTER
            "instagram" -> MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_INSTAGRAM
            "rss" -> MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_RSS
            "youtube" -> MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_YOUTUBE
            else -> MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_NULL
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The view type is resolved from the service name on first use
        if (items[position].viewType == MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_NULL)
            // An unmapped service stays VIEW_TYPE_NULL, so it is looked up again on every call.
            items[position].viewType = getViewType(items[position].service)
        // Returns the enum's integer, for example 4 for a "twitter" item or 99 for an unmapped
        // one, which onCreateViewHolder converts back with fromInteger.
        return items[position].viewType.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val adapterItem = items[position]
        // Relies on getItemViewType having already run for this position, which RecyclerView does
        // before creating or binding a holder; otherwise the type would still be VIEW_TYPE_NULL
        // and nothing would be bound.
        val viewType = adapterItem.viewType

        // Each cast matches the holder class that onCreateViewHolder builds for the same type, so
        // a holder is only bound to items of its own kind.
        when (viewType) {

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_FACEBOOK ->
                (holder as FacebookViewHolder).setBinding(adapterItem, position)

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_INSTAGRAM ->
                (holder as InstagramViewHolder).setBinding(adapterItem, position)

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_TWITTER ->
                (holder as TwitterViewHolder).setBinding(adapterItem, position)

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_RSS ->
                (holder as RssViewHolder).setBinding(adapterItem, position)

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_YOUTUBE ->
                (holder as YoutubeViewHolder).setBinding(adapterItem, position)

            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An integer with no matching entry resolves to VIEW_TYPE_NULL and falls through to the
        // else branch.
        return when (MediaSocialRecyclerAdapter.ViewType.fromInteger(viewType)) {

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_FACEBOOK -> {
                // Bindings are inflated with attachToRoot false because RecyclerView attaches the
                // item view itself.
                FacebookViewHolder(
                    FacebookItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    sportInterface
                )
            }

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_INSTAGRAM -> {
                InstagramViewHolder(
                    CardImageTwoTextBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    sportInterface
                )
            }

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_TWITTER -> {
                TwitterViewHolder(
                    TwitterItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    sportInterface
                )
            }

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_RSS -> {
                RssViewHolder(
                    RssItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    sportInterface
                )
            }

            MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_YOUTUBE -> {
                YoutubeViewHolder(
                    YoutubeItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    sportInterface
                )
            }

            else -> BareViewHolder(DispatchHolder.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    /**
     * The integer codes are what RecyclerView stores as view types, so they must stay distinct for
     * fromInteger to find a single entry.
     */
    enum class ViewType(var value: Int) {

        VIEW_TYPE_FACEBOOK(1),
        VIEW_TYPE_INSTAGRAM(2),
        VIEW_TYPE_RSS(3),
        VIEW_TYPE_TWITTER(4),
        VIEW_TYPE_YOUTUBE(5),
        VIEW_TYPE_NULL(99);

        companion object {
            /**
             * Scans the entries linearly; fromInteger(3) returns VIEW_TYPE_RSS and fromInteger(0)
             * returns VIEW_TYPE_NULL.
             */
            fun fromInteger(value: Int): MediaSocialRecyclerAdapter.ViewType {
                for (ty in entries) {
                    if (ty.value == value) {
                        return ty
                    }
                }
                return VIEW_TYPE_NULL
            }
        }
    }


    /**
     * Facebook card: the author name and text are rendered as HTML, the date goes through
     * formatSocialDate, and a tap opens the post URL.
     */
    class FacebookViewHolder(private val binding: FacebookItemBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {

        /**
         * Every field and the listener are set again on each bind because a recycled holder would
         * otherwise keep the previous item's content; a null authorName or text leaves that view
         * empty.
         */
        fun setBinding(item: MediaSocialRecyclerAdapter.AdapterItem, position: Int) {

            ImageLoader.loadSportImage(
                    binding.socialMedia, sportInterface.getSport(), item.mediaUrl, position
            )

            binding.socialTitle.text = item.authorName?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            binding.socialText.text = item.text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

            binding.socialDate.text = DateUtils.formatSocialDate(item.date)
            binding.root.setOnClickListener { view -> onCardClick(this, item, view) }
        }

        companion object {
            /**
             * with(holder) gives access to the holder's private binding and sportInterface; the
             * event is logged before the URL is opened.
             */
            @JvmStatic
            fun onCardClick(holder: FacebookViewHolder, item: MediaSocialRecyclerAdapter.AdapterItem, view: View) = with(holder) {
                AnalyticsWrapper.trackSocialUrlOpen(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                ViewUtils.openUrl(binding.root.context, item.url)
            }
        }
    }

    /**
     * Instagram card, which uses the generic image-and-two-texts layout: the post text is the
     * title and a relative time is the subtitle.
     */
    class InstagramViewHolder(private val binding: CardImageTwoTextBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {

        fun setBinding(item: MediaSocialRecyclerAdapter.AdapterItem, position: Int) {

            ImageLoader.loadSportImage(
                    binding.image, sportInterface.getSport(), item.mediaUrl, position
            )

            binding.title.text = item.text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

            binding.subtitle.text = DateUtils.getHoursOrDaysAgo(item.date)
            binding.root.setOnClickListener { view -> onCardClick(this, item, view) }
        }

        companion object {
            /**
             * Same flow as the Facebook card: log the open event, then open item.url from the
             * card's context.
             */
            @JvmStatic
            fun onCardClick(holder: InstagramViewHolder, item: MediaSocialRecyclerAdapter.AdapterItem, view: View) = with(holder) {
                AnalyticsWrapper.trackSocialUrlOpen(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                ViewUtils.openUrl(binding.root.context, item.url)
            }
        }
    }


    /**
     * RSS card: the article title and authorUserName are shown as HTML, with separate listeners so
     * that tapping the card opens the link and tapping socialLink shares it.
     */
    class RssViewHolder(private val binding: RssItemBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {


        fun setBinding(item: MediaSocialRecyclerAdapter.AdapterItem, position: Int) {

            ImageLoader.loadSportImage(
                    binding.socialMedia, sportInterface.getSport(), item.mediaUrl, position
            )

            binding.socialTitle.text = item.title?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            binding.socialText.text = item.authorUserName?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

            binding.socialTimeAgo.text = DateUtils.getHoursOrDaysAgo(item.date)
            binding.root.setOnClickListener {
                AnalyticsWrapper.trackSocialUrlOpen(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                ViewUtils.openUrl(binding.root.context, item.url)
            }
            // Logged as a share rather than an open, then the URL is passed to
            // ViewUtils.shareText.
            binding.socialLink.setOnClickListener {
                AnalyticsWrapper.trackSocialUrlShare(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                ViewUtils.shareText(binding.root.context, item.url)
            }
        }
    }

    /**
     * Twitter card: display name, handle, HTML text and an optional image.
     */
    class TwitterViewHolder(private val binding: TwitterItemBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {


        fun setBinding(item: MediaSocialRecyclerAdapter.AdapterItem, position: Int) {

            ImageLoader.loadSportImage(
                    binding.socialMedia, sportInterface.getSport(), item.mediaUrl, position
            )

            // The image is still requested first, but when mediaUrl is empty the view is removed
            // from the layout so that text-only posts leave no blank space.
            binding.socialMedia.visibility = if (item.mediaUrl.isNotEmpty()) View.VISIBLE else View.GONE
            binding.socialTitle.text = item.authorName?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            // The handle is set as plain text, unlike the HTML-parsed name and body.
            binding.socialAuthor.text = item.authorUserName
            binding.socialText.text = item.text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

            binding.socialTimeAgo.text = DateUtils.getHoursOrDaysAgo(item.date)
            binding.root.setOnClickListener {
                AnalyticsWrapper.trackSocialUrlOpen(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                ViewUtils.openUrl(binding.root.context, item.url)
            }
            // The share event passes item.service, as the open event does.
            binding.socialLink.setOnClickListener {
                AnalyticsWrapper.trackSocialUrlShare(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                ViewUtils.shareText(binding.root.context, item.url)
            }
        }
    }


    /**
     * YouTube card: title, relative time and author name; a tap opens the video through
     * MatchNavigator instead of a browser URL.
     */
    class YoutubeViewHolder(private val binding: YoutubeItemBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {

        fun setBinding(item: MediaSocialRecyclerAdapter.AdapterItem, position: Int) {

            ImageLoader.loadSportImage(
                    binding.socialMedia, sportInterface.getSport(), item.mediaUrl, position
            )

            binding.socialTitle.text = item.title?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            binding.socialTimeAgo.text = DateUtils.getHoursOrDaysAgo(item.date)
            // author is a nested object, so a null author leaves the author line blank.
            binding.socialAuthor.text = item.author?.name

            binding.root.setOnClickListener { view -> onCardClick(this, item, view) }
        }

        companion object {
            @JvmStatic
            fun onCardClick(holder: YoutubeViewHolder, item: MediaSocialRecyclerAdapter.AdapterItem, view: View) = with(holder) {
                AnalyticsWrapper.trackSocialUrlOpen(
                        sportInterface.getSport(), item.id, item.service, item.authorName)
                // Passes externalId rather than url, together with the "social" tag.
                MatchNavigator
                    .openYoutube(binding.root.context, item.externalId, "social")
            }
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then notifyDataSetChanged makes
     * RecyclerView rebind every visible row.
     */
    fun setItems(items: ArrayList<MediaSocialRecyclerAdapter.AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * A raw media record plus a cached card type, which starts as VIEW_TYPE_NULL until
     * getItemViewType resolves it.
     */
    class AdapterItem : MediaRawData() {

        var viewType: MediaSocialRecyclerAdapter.ViewType = MediaSocialRecyclerAdapter.ViewType.VIEW_TYPE_NULL
    }
}
