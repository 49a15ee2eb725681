/*
 * Shows a remotely configured quiz site in a WebView on the quizzes tab, with no ad banner.
 * initViews turns on JavaScript and DOM storage, exposes the share bridge from
 * MenuWeeklyQuizFragment to the page, and installs a client that keeps navigation on the quiz host
 * and sends other main-frame links to outside apps. onCreate records a visit in analytics, and
 * onStop posts a feature-changed event on the bus.
 */
package com.taltanix.bw.ui.fragment.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding2.WebPageBinding2
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.data.models.bus.BusOnFeatureChanged
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AnalyticsWrapper
import app.remoteconfig2.RemoteConfigs
import com.taltanix.bw.ui.fragment.menu.MenuWeeklyQuizFragment.WebAppInterface as AndroidWebInterface

class MenuQuizzesFragment : ExtendedCoreFragment<WebPageBinding2>() {

    override fun getScreen(): Screen {
        return Screen.MENU_QUIZ
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.QUIZZES)
        initToolbar(binding?.toolbar, MenuStateEnum.NONE)
        showAdsBanner(false)

        // Page scripts can call shareData under the name "Android".
        binding?.webView?.addJavascriptInterface(AndroidWebInterface(requireContext()), "Android")

        val quizUrl = RemoteConfigs.getMenuBottomQuizzesUrl()
        // quizUri stays null when remote config gives no URL; the link check below then treats
        // every link as external.
        val quizUri = quizUrl?.let { Uri.parse(it) }

        binding?.webView?.let { webView ->
            val url = quizUrl
            // With no URL nothing is loaded, and the WebView settings and visibility are left
            // unchanged.
            if (url != null) {
                webView.loadUrl(url)
                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptEnabled = true
                webView.visibility = View.VISIBLE
            }
        }

        binding?.webView?.webViewClient = object : WebViewClient() {

            // Links on the quiz site stay inside the WebView, other links open outside of it
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val target = request?.url ?: return false
                // Scheme and host must both match. A link on the quiz host over http, when the
                // quiz URL uses https, fails this test and is treated as external.
                if (quizUri != null && target.scheme == quizUri.scheme && target.host == quizUri.host) {
                    return false
                }
                // External links in subframes are neither opened nor loaded. If no app can open a
                // link, the exception is swallowed and the page stays as it was.
                if (request.isForMainFrame) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, target))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                // Returning true stops the WebView from loading the link itself.
                return true
            }
        }
    }

    override fun setViewsOnDataChange() {
    }

    override fun subscribeViewModels() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = WebPageBinding2.inflateWebPage(inflater, container)

        return binding!!.root
    }

    override fun onStop() {
        // The event carries this class, so listeners can tell which feature was left.
        EventBus.getDefault().post(BusOnFeatureChanged(MenuQuizzesFragment::class.java))
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For MENU_QUIZ the key becomes "feature_menu_quiz".
        AnalyticsWrapper.setUserProperty(
            "feature_${getScreen().name.lowercase()}",
            "visited"
        )
    }
}
