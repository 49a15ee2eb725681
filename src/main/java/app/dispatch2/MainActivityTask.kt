package app.dispatch2

import android.util.Log
import app.display.DimensionUtils
import app.errors.ErrorReporter
import app.playcore.PlayCoreLogger
import app.playerrors.ReviewErrorCodes
import app.playservice.ReviewRequestTask
import androidx.core.content.ContextCompat as DrawableLoader
import app.review.ReviewCompleteListener
import app.tasks.Task2
import app.tasks.TaskSource
import app.ui.binding2.InfoBinding
import app.ui.components.BannerBinding
import com.google.android.gms.common.api.Status
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.b
import com.google.android.play.core.review.c_2
import com.google.android.play.core.review.e_2
import com.taltanix.bw.R
import java.util.Locale

/**
 * Runnable posted by [com.taltanix.bw.ui.activity.MainActivity]; [action] selects
 * which piece of activity work is run.
 */
class MainActivityTask(
    val activity: com.taltanix.bw.ui.activity.MainActivity,
    val action: Int,
) : Runnable {
    /**
     * The action value selects the work: 0 sets up the ad banner, 1 styles the tablet footer, 2
     * opens the review dialog, 3 runs the in-app review request, and any other value hides
     * calendarLayout.
     */
    override fun run() {
        val v = activity
        when (action) {
            0 -> {
                if (v.showBanner) {
                    val bannerRootView = ((v.binding.compBanner as BannerBinding).bannerRootView as android.widget.RelativeLayout)
                    val webView = ((v.binding.compBanner as BannerBinding).bannerWebView as android.webkit.WebView)

                    val displayMetrics = v.resources.displayMetrics

                    // The web banner loads only when at least one remote ads flag is on and
                    // AppConfig.adsBlocked is false. If both flags are off, only ADS_BLOCKED is
                    // tracked. If ads are enabled but blocked, the banner root is just made
                    // visible.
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

                        // These settings are applied before loadUrl so the first render of the
                        // page uses them.
                        webView.settings.javaScriptEnabled = true
                        webView.settings.loadWithOverviewMode = true
                        webView.settings.useWideViewPort = true
                        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        // For example, widthPixels 1080 and density 3.0 give 1080 - 87 = 993. Then
                        // 993 / 320 * 100 = 310.3, which is truncated to an initial scale of 310.
                        webView.setInitialScale(scaleFactorPercent.toInt())

                        // The ad URL is read from remote config only while AppConfig.adUrl is
                        // null, so later runs reuse the cached value.
                        // FeatureFlags.useFirebaseConfig chooses Firebase or Huawei as the source.
                        if (app.ads.AppConfig.adUrl == null) {
                            app.ads.AppConfig.adUrl = if (app.config.FeatureFlags.useFirebase) {
                                app.remoteconfig2.FirebaseRemoteConfigHolder.remoteConfig.getString("config_ad_url")
                            } else {
                                app.remoteconfig2.HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_ad_url")
                            }
                        }
                        webView.loadUrl(app.ads.AppConfig.adUrl!!)

                        webView.webViewClient = app.ui.AdWebViewClient(bannerRootView, v)
                    } else {
                        bannerRootView.visibility = android.view.View.VISIBLE
                    }
                }
                // This flag is cleared on every run of action 0, even when showBanner is false.
                v.bannerEnabled = false
            }
            1 -> {
                if (DimensionUtils.displayInfo().isTablet) {
                    val footerItem = (v.binding.compMenu as InfoBinding).footerValue
                    footerItem.background = DrawableLoader.getDrawable(
                        footerItem.context,
                        R.drawable.gradient_orange
                    )
                }
            }
            2 -> {
                if (com.taltanix.bw.app.App.instance.isForeground) {
                    app.core.MatchNavigator.navigate(
                        R.id.inAppReviewDialogFragment,
                        null,
                        null
                    )
                }
            }
            3 -> {
                if (com.taltanix.bw.app.App.instance.isForeground) {
                    // The activity itself is used when applicationContext is null.
                    val ctx = v.applicationContext ?: v
                    val reviewManager = b(e_2(ctx))
                    val reviewService = reviewManager.a
                    val logger = e_2.c
                    logger.info("requestInAppReview (%s)", reviewService.b)
                    val serviceConnection = reviewService.a
                    val task: Task2
                    // Without the Play Store service the flow fails with review error -1
                    if (serviceConnection == null) {
                        // Priority 6 is Log.ERROR, so this line is written only when the PlayCore
                        // tag allows error-level logging.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e(
                                "PlayCore",
                                PlayCoreLogger.format(
                                    logger.tag,
                                    "Play Store app is either not installed or not the official version"
                                )
                            )
                        }
                        val errorCode = -1
                        val errorNames = ReviewErrorCodes.names
                        // This produces "Review Error(-1): " followed by the code's name and
                        // reference link. When ReviewErrorCodes has no entry for -1, nothing
                        // follows the colon.
                        val message = String.format(
                            Locale.getDefault(),
                            "Review Error(%d): %s",
                            errorCode,
                            if (!errorNames.containsKey(errorCode)) {
                                ""
                            } else {
                                (errorNames[errorCode] as String) +
                                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                                    (ReviewErrorCodes.anchors[errorCode] as String) + ")"
                            }
                        )
                        // This task has already failed, so the listener attached below completes
                        // on the same failed result.
                        task = ErrorReporter.failedTask(ReviewException(Status(-1, message, null, null)))
                    } else {
                        val source = TaskSource()
                        val onRequest = c_2(reviewService, source, source)
                        // The request is posted to the connection's handler, and its outcome is
                        // delivered through source.task.
                        serviceConnection.handler().post(ReviewRequestTask(serviceConnection, source, source, onRequest))
                        task = source.task
                    }
                    // Both branches produce a Task2, so completion is always handled by the same
                    // listener.
                    task.addOnCompleteListener(
                        ReviewCompleteListener(16, v, reviewManager)
                    )
                }
            }
            else -> {
                val loadingIndicator = (v.binding.calendarLayout as android.widget.RelativeLayout)
                loadingIndicator.visibility = android.view.View.GONE
            }
        }
    }
}
