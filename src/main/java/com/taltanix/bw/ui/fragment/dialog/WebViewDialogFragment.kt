/*
 * Shows a cancelable, full-width dialog that loads the URL passed as ARG_URL into a WebView, with
 * an image that closes it. onCreate reads the URL, and onCreateView inflates the layout by hand
 * and binds the image and the web view, failing with the missing view's name. initViews wires the
 * close tap and then loads the page.
 */
package com.taltanix.bw.ui.fragment.dialog

import app.ui.SwitchWebViewClient
import app.ui.binding2.WebViewBinding

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class WebViewDialogFragment: BaseDialogFragment() {
	var binding: WebViewBinding? = null

	var url: String? = null

	override fun getScreen(): Screen = Screen.WEB_VIEW

	override fun initViews() {
		binding?.apply {
			image.setOnClickListener {
				closeDialog()
			}
		}
		// Copying the binding's web view and the url into locals lets one null check cover both.
		// With either one missing, nothing is loaded and only the close tap is wired.
		val webView: WebView? = binding?.webView
		val url = this.url
		if (webView != null && url != null) {
			Log.d("#WebViewUtils#", "setWebViewUrl: $url")
			webView.loadUrl(url)
			// The background is made transparent, and DOM storage and JavaScript are turned on,
			// after loadUrl has been called on the same web view.
			webView.setBackgroundColor(Color.TRANSPARENT)
			webView.settings.domStorageEnabled = true
			webView.settings.javaScriptEnabled = true
			webView.webViewClient = SwitchWebViewClient(1)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A missing ARG_URL throws here, so url is non-null once onCreate has finished.
		url = requireArguments().getString("ARG_URL")!!
	}

	// Inflates the layout and binds its required child views
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(2131558646, container, false)
		// As in the other hand-built dialogs, missingId follows the current lookup: a null image
		// names 2131362126, and a null web view names 2131363717.
		var missingId = 2131362126
		val image = ViewBindings.findChildViewById<ImageView>(view, 2131362126)
		if (image != null) {
			missingId = 2131363717
			val webView = ViewBindings.findChildViewById<WebView>(view, 2131363717)
			if (webView != null) {
				val root = view as LinearLayout
				binding = WebViewBinding(root, image, webView)
				return root
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onDestroy() {
		binding = null
		super.onDestroy()
	}

	override fun isCancelable() = true

	override fun isFullScreenDialog() = false

	override fun isFullWidthDialog() = true

    /**
     * Static form of the image click handler; a null fragment throws NullPointerException.
     */
    companion object {
        /** The close image closes the dialog. */
        @JvmStatic
        fun closeOnClick(fragment: WebViewDialogFragment?, view: android.view.View) {
            fragment!!.closeDialog()
        }
    }
}
