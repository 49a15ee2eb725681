/*
 * Shows a weekly quiz site in a WebView opened from the menu, with a back toolbar and no ad
 * banner. Which remote config backend supplies the quiz URL depends on FeatureFlags.useFirebase.
 * The page gets JavaScript, DOM storage and a bridge object named "Android" whose shareData opens
 * the system share sheet. A WebViewClient keeps navigation on the quiz host and hands other
 * main-frame links to outside apps. onCreate records a visit in analytics, and onStop posts a
 * feature-changed event.
 */
package com.taltanix.bw.ui.fragment.menu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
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
import app.config.FeatureFlags
import app.notification.AnalyticsWrapper
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder

class MenuWeeklyQuizFragment : ExtendedCoreFragment<WebPageBinding2>() {

    override fun getScreen(): Screen {
        return Screen.MENU_QUIZ
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.MENU)
        initToolbar(binding?.toolbar, MenuStateEnum.BACK)
        showAdsBanner(false)

        // This makes shareData below callable from page scripts as Android.shareData(title, text,
        // url).
        binding?.webView?.addJavascriptInterface(WebAppInterface(requireContext()), "Android")

        // The quiz URL comes from Firebase or Huawei remote config, whichever is in use
        val quizUrl = if (FeatureFlags.useFirebase) {
            FirebaseRemoteConfigHolder.remoteConfig.getString("config_quiz_url")
        } else {
            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("config_quiz_url")
        }
        // Unlike MenuQuizzesFragment, the URL is used even when it is blank, and quizUri is never
        // null here.
        val quizUri = Uri.parse(quizUrl)

        // Loading happens only when the binding already has a WebView.
        binding?.webView?.let { webView ->
            val url = quizUrl
            webView.loadUrl(url)
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            webView.visibility = View.VISIBLE
        }

        binding?.webView?.webViewClient = object : WebViewClient() {

            // Links on the quiz site stay inside the WebView, other links open outside of it
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val target = request?.url ?: return false
                // A link counts as internal only when both scheme and host match those of the
                // configured quiz URL.
                if (target.scheme == quizUri.scheme && target.host == quizUri.host) {
                    return false
                }
                // External links from subframes are blocked without opening anything. When no app
                // handles the link, the failure is ignored.
                if (request.isForMainFrame) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, target))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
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
        EventBus.getDefault().post(BusOnFeatureChanged(MenuWeeklyQuizFragment::class.java))
        super.onStop()
    }

    /**
     * The bridge object handed to the WebView. MenuQuizzesFragment reuses it under the same name
     * "Android".
     */
    class WebAppInterface(private val mContext: Context) {
        @JavascriptInterface
        fun shareData(title: String, text: String, url: String) {
            // Joins the three values on separate lines; for example, title "Quiz", text "Try it"
            // and url "u" give "Quiz\nTry it\nu".
            val strShare = title + "\n" + text + "\n" + url
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, strShare)
                type = "text/plain"
            }
            // The chooser lets the user pick the target app every time, and a null title leaves
            // the prompt to the system.
            val shareIntent = Intent.createChooser(sendIntent, null)
            mContext.startActivity(shareIntent)
        }

    }

    /**
     * getScreen returns MENU_QUIZ, the same value as in MenuQuizzesFragment, so both fragments set
     * the same "feature_menu_quiz" property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.setUserProperty(
            "feature_${getScreen().name.lowercase()}",
            "visited"
        )
    }
}
