/*
 * Runs one piece of deferred main-activity work chosen by its action number. Action 0 sets up the
 * banner ad WebView from remote-config flags and clears the activity's bannerEnabled flag. Action
 * 1 tints the menu footer on tablets. Actions 2 and 3 start a review prompt, either the app's own
 * dialog or the Play in-app review flow, and both run only while reviewPromptEnabled is set. Any
 * other action hides the calendar layout. The ad URL is stored in AppConfig after the first lookup
 * and reused by later runs.
 */
package app.dispatch2

import utils.DimensionUtils
import androidx.core.content.ContextCompat
import app.review.ReviewCompleteListener
import app.ui.binding2.InfoBinding
import app.ui.components.BannerBinding
import com.google.android.play.core.review.ReviewManagerFactory
import com.taltanix.bw.R

/**
 * Runnable posted by [com.taltanix.bw.ui.activity.MainActivity]; [action] selects
 * which piece of activity work is run.
 */
class MainActivityTask(
    val activity: com.taltanix.bw.ui.activity.MainActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        val v = activity
        when (action) {
            0 -> {
                // When showBanner is false the block is skipped, but bannerEnabled is still
                // cleared below.
                if (v.showBanner) {
                    val bannerRootView = ((v.binding.compBanner as BannerBinding).bannerRootView as android.widget.RelativeLayout)
                    val webView = ((v.binding.compBanner as BannerBinding).bannerWebView as android.webkit.WebView)

                    val displayMetrics = v.resources.displayMetrics

                    // If both remote ad flags are off, the event is only tracked and neither the
                    // WebView nor the banner root is touched.
                    if (!app.remoteconfig2.RemoteConfigs.isAdsEnabled() && !app.remoteconfig2.RemoteConfigs.isApuestasAdsEnabled()) {
                        app.notification.AnalyticsWrapper.trackEvent(com.mivenix.favourites.data.enums.Event.ADS_BLOCKED)
                    } else if (!app.ads.AppConfig.adsBlocked) {
                        app.notification.AnalyticsWrapper.trackEvent(com.mivenix.favourites.data.enums.Event.ADS_ALLOWED)

                        // Screen width minus a 29dp margin
                        val desiredWidthDp = displayMetrics.widthPixels - (29 * displayMetrics.density)

                        // Width of the ad content at 100% scale
                        val referenceWidthDp = 320.0

                        // initialScale percentage that fits the ad into the desired width
                        val scaleFactorPercent = (desiredWidthDp / referenceWidthDp) * 100.0

                        // Wide-viewport and overview mode are turned on before the initial scale
                        // is set, so the page is laid out at the scaled width.
                        webView.settings.javaScriptEnabled = true
                        webView.settings.loadWithOverviewMode = true
                        webView.settings.useWideViewPort = true
                        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        // For example, widthPixels 1080 at density 3 gives 1080 − 87 = 993, and
                        // 993 / 320 × 100 ≈ 310.3, so the scale is 310.
                        webView.setInitialScale(scaleFactorPercent.toInt())

                        // The URL is read from Firebase or Huawei remote config, depending on the
                        // feature flag. It is read only while adUrl is null and then stays cached.
                        if (app.ads.AppConfig.adUrl == null) {
                            app.ads.AppConfig.adUrl = if (app.config.FeatureFlags.useFirebase) {
                                app.remoteconfig2.FirebaseRemoteConfigHolder.remoteConfig.getString("config_ad_url")
                            } else {
                                app.remoteconfig2.HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_ad_url")
                            }
                        }
                        webView.loadUrl(app.ads.AppConfig.adUrl!!)

                        // The client receives the banner root and the activity, and it is set
                        // after loadUrl has been called.
                        webView.webViewClient = app.ui.AdWebViewClient(bannerRootView, v)
                    } else {
                        // When adsBlocked is set, the banner root is shown without loading
                        // anything.
                        bannerRootView.visibility = android.view.View.VISIBLE
                    }
                }
                v.bannerEnabled = false
            }
            1 -> {
                // On non-tablet displays the footer keeps its current background.
                if (DimensionUtils.displayInfo().isTablet) {
                    val footerItem = (v.binding.compMenu as InfoBinding).footerValue
                    footerItem.background = ContextCompat.getDrawable(
                        footerItem.context,
                        R.drawable.gradient_orange
                    )
                }
            }
            2 -> {
                if (v.reviewPromptEnabled) {
                    app.core.MatchNavigator.navigate(
                        R.id.inAppReviewDialogFragment,
                        null,
                        null
                    )
                }
            }
            3 -> {
                if (v.reviewPromptEnabled) {
                    // The application context is used if present, and the activity is used
                    // otherwise.
                    val ctx = v.applicationContext ?: v
                    // The Play review library runs the request: without the Play Store service the
                    // task fails with a ReviewException (review error -1).
                    val reviewManager = ReviewManagerFactory.create(ctx)
                    val task = reviewManager.requestReviewFlow()
                    // The listener gets the manager so it can act on the request's result.
                    task.addOnCompleteListener(
                        ReviewCompleteListener(16, v, reviewManager)
                    )
                }
            }
            else -> {
                // Any action number other than 0–3 ends up here.
                val loadingIndicator = v.binding.calendarLayout
                loadingIndicator.visibility = android.view.View.GONE
            }
        }
    }
}
