/*
 * Shows the URL from the ARG_URL argument in a full-screen web page dialog and logs an
 * agree_privacy_policy value event with it. initArguments sets argUrl, onCreateView inflates a
 * WebPageBinding, and initViews sets up the close image and loads the page only when argUrl is
 * non-null. onDestroy drops the binding.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

import app.notification.AnalyticsWrapper
import app.ui.binding2.WebPageBinding

class SharedUrlPrivacyPolicyDialog : BaseDialogFragment() {

    override fun getScreen(): Screen
        = Screen.PRIVACY_POLICY

    /**
     * Null when the argument is absent; then initViews leaves the page unloaded and gives the
     * close image no listener.
     */
    private var argUrl: String? = null
    private var binding: WebPageBinding? = null

    override fun isCancelable(): Boolean = true

    override fun isFullScreenDialog(): Boolean
        = true

    override fun isFullWidthDialog(): Boolean
        = false

    override fun initArguments() {
        super.initArguments()

        // setup
        this.argUrl = this.requireArguments().getString("ARG_URL")
        // The call is made even when argUrl is null, with null passed as the value.
        AnalyticsWrapper.trackValueEvent("agree_privacy_policy", this.argUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = WebPageBinding.inflate(inflater, container)
        this.binding = newBinding
        return newBinding.root
    }

    override fun initViews() {
        // Nothing is set up without a URL, so a null argument shows an empty page.
        if (argUrl != null) {
            binding?.imageView?.setOnClickListener { this.dismiss() }
            binding?.webView?.loadUrl(argUrl!!)
            binding?.webView?.settings?.apply {
                this.javaScriptEnabled = true
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        /** The close image dismisses the dialog. */
        @JvmStatic
        fun onCloseClicked(fragment: SharedUrlPrivacyPolicyDialog?, view: android.view.View) {
            // A null fragment fails the assertion; otherwise this dismisses the dialog just as the
            // close image listener does.
            fragment!!.dismiss()
        }
    }
}
