/*
 * Fills the bottom menu with promotion links from PromotionHelper, one row per link, each showing
 * an icon, a localized title and a badge. The list and the language code are read once, when the
 * adapter is created. Binding sets a click listener that calls openUrl, starts a background badge
 * update and loads the icon. openUrl records analytics and a view, then either navigates to an
 * in-app destination with title and URL arguments or opens the URL in an external browser. If the
 * browser launch throws, it falls back to the in-app destination.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.promotion

import app.sport.view.SportViewHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageCaptionBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.config.PromotionConfig
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.core.MatchNavigator
import app.match.view.MatchViewHolder2
import app.ui.ImageLoader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.promotion.PromotionBadgeUpdater
import app.promotion.PromotionHelper
import promotions.PromotionTracker
import androidx.viewbinding.ViewBindings

class MenuBottomPromotionAdapter : SportViewHolder() {
    /**
     * Fixed at construction, and both getItemCount and onBindViewHolder index this same list.
     */
    private val items = PromotionHelper.getPromotionLinks()

    private val languageCode = LocaleHelper.languageCode

    class ViewHolder(
        private val binding: ImageCaptionBinding, val languageCode: String
    ) : MatchViewHolder2(binding.root) {

        fun openUrl(
            context: Context,
            item: PromotionConfig,
            binding: ImageCaptionBinding
        ) {
            // The click is recorded first, with the promotion title as its value, before any
            // navigation.
            AnalyticsWrapper.trackValueEvent("button_play", item.title)
            // After a click the badge hides unless forceShowNewBadge is set. INVISIBLE keeps its
            // space in the layout, so the row does not shift.
            binding.captionText.visibility =
                if (item.forceShowNewBadge) View.VISIBLE else View.INVISIBLE

            // The view is tracked on an IO thread, so the click does not wait for it, and it still
            // runs if the navigation below fails.
            GlobalScope.launch(Dispatchers.IO) {
                item.let { item ->
                    val promotionTracker = PromotionTracker(item)
                    promotionTracker.trackView()
                }
            }

            // useInternalBrowser takes precedence over the URL check, so the in-app destination
            // opens even when url is null or empty, with that value as ARG_URL.
            if (item.useInternalBrowser) {
                val title = item.title
                val url = item.url
                val args = Bundle()
                args.putString("ARG_TITLE", title)
                args.putString("ARG_URL", url)
                MatchNavigator.navigate(2131362769, args, MatchNavigator.defaultNavOptions)
            } else if (!item.url.isNullOrEmpty()) {
                try {
                    item.url?.let { url ->
                        if (url.isNotEmpty()) {
                            AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context.startActivity(browserIntent)
                        }
                    }
                } catch (_: Exception) {
                    val args = Bundle()
                    args.putString("ARG_TITLE", item.title)
                    args.putString("ARG_URL", item.url)
                    MatchNavigator.navigate(2131362769, args, MatchNavigator.defaultNavOptions)
                }
            }
        }

        fun setBinding(item: PromotionConfig) {
            binding.root.setOnClickListener { openUrl(binding.root.context, item, binding) }

            // The title is localized with the language code captured when the adapter was created.
            binding.subcaptionText.text = item.getLocalizedTitle(languageCode)
            // The badge update runs on an IO thread and is handed the badge view itself.
            GlobalScope.launch(
                Dispatchers.IO,
                start = CoroutineStart.DEFAULT,
                block = { PromotionBadgeUpdater(item, binding.captionText).update() }
            )

            ImageLoader.loadImage(binding.imageView, item.icon)
        }

        companion object {
            /** The row click forwarded by PromotionClickListener (case 0). */
            @JvmStatic
            fun handleClick(holder: ViewHolder, item: PromotionConfig, view: View) {
                holder.openUrl(view.context, item, holder.binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_bottom_promotion, parent, false)
        // Binds the required child views, reporting the first one that is missing
        var missingId = 2131362614
        val imageView: ImageView? = ViewBindings.findChildViewById(v, 2131362614)
        if (imageView != null) {
            // missingId advances before each lookup, so the exception names the first missing
            // view. If the image is found but the caption is not, the caption's id is reported.
            missingId = 2131362616
            val captionText: TextView? = ViewBindings.findChildViewById(v, 2131362616)
            if (captionText != null) {
                missingId = 2131362617
                val subcaptionText: TextView? = ViewBindings.findChildViewById(v, 2131362617)
                if (subcaptionText != null) {
                    val binding = ImageCaptionBinding(
                        imageView,
                        v as LinearLayout,
                        captionText,
                        subcaptionText
                    )
                    return ViewHolder(binding, languageCode)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(missingId)
        )
    }


    override fun getItemCount(): Int {
        // There is one row per promotion link, and an empty list shows no rows.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(items[position])
    }
}
