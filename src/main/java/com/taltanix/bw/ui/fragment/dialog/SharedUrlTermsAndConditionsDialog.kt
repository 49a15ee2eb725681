/*
 * Shows the URL given under ARG_URL in a full-screen web page dialog and logs an
 * agree_terms_and_conditions value event with it when the arguments are read. initArguments stores
 * argUrl, onCreateView inflates a WebPageBinding, and initViews sets up the close image and loads
 * the page only if argUrl is non-null. onDestroy releases the binding.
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

class SharedUrlTermsAndConditionsDialog : BaseDialogFragment() {

    override fun getScreen(): Screen
        = Screen.TERMS_AND_CONDITIONS

    /**
     * Stays null when the argument is absent, and then initViews does nothing.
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
        // This runs before any null check, so a null argUrl is passed to the tracker as the value.
        AnalyticsWrapper.trackValueEvent("agree_terms_and_conditions", this.argUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = WebPageBinding.inflate(inflater, container)
        this.binding = newBinding
        return newBinding.root
    }

    override fun initViews() {
        // Both the close listener and the page load depend on this check, so without a URL the
        // close image has no listener.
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
        fun onCloseClicked(fragment: SharedUrlTermsAndConditionsDialog?, view: android.view.View) {
            // A null fragment throws here; a non-null one is dismissed like the close image does.
            fragment!!.dismiss()
        }
    }
}
