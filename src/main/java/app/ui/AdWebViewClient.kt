/*
 * Tracks an ad shown in a WebView: each finished page load records a presentation, makes adView
 * visible and sets AppConfig.adPresented. Each link navigation is logged and handed to an external
 * ACTION_VIEW activity instead of loading inside the WebView.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mivenix.favourites.data.enums.Event
import app.ads.AppConfig
import app.install.InstallDateTracker
import app.notification.AnalyticsWrapper
import app.logging.Logger
import java.util.Locale

/**
 * AdWebViewClient handles the loading of advertisements in a WebView.
 * It shows the advertisement view when the page finishes loading and opens
 * clicked links in the browser, tracking the interactions.
 */
class AdWebViewClient(
    @JvmField val adView: View,
    @JvmField val appContext: Context,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        AnalyticsWrapper.trackEvent(Event.ADS_PRESENTED)
        adView.visibility = View.VISIBLE
        // Set on every page finish, including any later loads in the same WebView.
        AppConfig.adPresented = true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        Logger.log("#AnalyticsWrapper#", "trackEvent", "ADS_OPENED")
        val bundle = Bundle()
        bundle.putString("days_since_install", InstallDateTracker.installDateBucket)
        // Sent as ads_opened with the install-date bucket attached.
        val eventName = "ADS_OPENED".lowercase(Locale.ROOT)
        AnalyticsWrapper.firebaseAnalytics.logEvent(eventName, bundle)
        val uri = request?.url.toString()
        // Exceptions from parsing or startActivity are swallowed, so a failed open has still been
        // tracked as opened.
        try {
            if (uri.isNotEmpty()) {
                AnalyticsWrapper.trackValueEvent("open_url_in_browser", uri)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                appContext.startActivity(intent)
            }
        } catch (_: Exception) {}

        // Returning true for every request keeps the WebView from loading the link itself.
        return true
    }
}
