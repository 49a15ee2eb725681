/*
 * A WebViewClient whose behavior depends on kind: kinds 1 and 2 load every overridden URL in the
 * same WebView, kind 0 ignores page-finished callbacks, and all other cases use the default
 * WebViewClient behavior.
 */
package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient

class SwitchWebViewClient(
    @JvmField val kind: Int,
) : WebViewClient() {
    private fun skipPageFinished(
        view: WebView?,
        url: String?,
    ) {}

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        return when (kind) {
            1 -> {
                // Returning true after loadUrl keeps the navigation inside this WebView; a null
                // view or url throws NullPointerException.
                view!!.loadUrl(url!!)
                true
            }
            2 -> {
                view!!.loadUrl(url!!)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        when (kind) {
            0 -> {
            }
            else -> super.onPageFinished(view, url)
        }
    }
}
