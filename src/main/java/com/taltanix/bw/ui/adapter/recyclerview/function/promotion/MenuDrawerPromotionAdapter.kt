/*
 * Fills the drawer menu with promotions from PromotionRepository, which are read once, together
 * with the language code, when the adapter is created. Each bound row shows a localized title, an
 * icon and a badge that is updated in the background, and gets a PromotionClickListener as its
 * click handler. openUrl hides the badge unless forceShowNewBadge is set and tracks a view on an
 * IO thread. It then opens either an in-app destination or an external browser, and a browser
 * failure is only logged.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.promotion

import app.sport.view.SportViewHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageInfoBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.config.PromotionConfig
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import promotions.PromotionTracker as DrawerPromotionTracker
import app.promotion.PromotionBadgeUpdater
import app.drawer.PromotionRepository
import app.core.MatchNavigator
import app.match.view.MatchViewHolder2
import app.ui.ImageLoader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MenuDrawerPromotionAdapter : SportViewHolder() {
    /**
     * The adapter never replaces this list, and getItemCount and onBindViewHolder both read it.
     */
    private val items = PromotionRepository.loadPromotionConfigs()

    private val languageCode = LocaleHelper.languageCode

    class ViewHolder(
        private val binding: ImageInfoBinding, val languageCode: String
    ) : MatchViewHolder2(binding.root) {

        fun openUrl(
            context: Context,
            item: PromotionConfig,
            binding: ImageInfoBinding
        ) {
            // INVISIBLE keeps the badge's space, so the row layout stays the same after the click.
            binding.nameText.visibility =
                if (item.forceShowNewBadge) View.VISIBLE else View.INVISIBLE

            // View tracking runs on an IO thread and does not delay the navigation that follows.
            GlobalScope.launch(Dispatchers.IO) {
                val promotionTracker = DrawerPromotionTracker(item)
                promotionTracker.trackView()
            }

            // The in-app destination is chosen whenever useInternalBrowser is set, even with a
            // null or empty url, and it opens with no nav options.
            if (item.useInternalBrowser) {
                val title = item.title
                val url = item.url
                val args = Bundle()
                args.putString("ARG_TITLE", title)
                args.putString("ARG_URL", url)
                MatchNavigator.navigate(2131362751, args, null)
            } else if (!item.url.isNullOrEmpty()) {
                try {
                    item.url?.let { url ->
                        if (url.isNotEmpty()) {
                            AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context.startActivity(browserIntent)
                        }
                    }
                } catch (e: Exception) {
                    // A failed browser launch is logged and swallowed, so no in-app page opens as
                    // a fallback.
                    Log.w("MenuDrawerPromotion", "Cannot open promotion url", e)
                }
            }
        }

        fun setBinding(item: PromotionConfig) {
            // The listener is built with this holder and the bound item, so each rebind replaces
            // it with one for the new item.
            binding.root.setOnClickListener(PromotionClickListener(this, item, 1))

            // The title is localized with the language code read when the adapter was created.
            binding.valueText.text = item.getLocalizedTitle(languageCode)
            GlobalScope.launch(
                Dispatchers.IO,
                start = CoroutineStart.DEFAULT,
                block = { PromotionBadgeUpdater(item, binding.nameText).update() }
            )

            ImageLoader.loadImage(binding.imageView, item.icon)
        }

        companion object {
            /** The row click forwarded by PromotionClickListener. */
            @JvmStatic
            fun handleClick(holder: ViewHolder, item: PromotionConfig, view: View) {
                holder.openUrl(view.context, item, holder.binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_drawer_promotion, parent, false)
        // The child views are resolved by ImageInfoBinding.bind rather than looked up one by one
        // here.
        return ViewHolder(ImageInfoBinding.bind(v), languageCode)
    }


    override fun getItemCount(): Int {
        // There is one row per configured promotion.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setBinding(items[position])
    }
}
