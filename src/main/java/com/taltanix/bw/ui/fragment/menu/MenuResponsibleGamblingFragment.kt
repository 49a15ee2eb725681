/*
 * Shows the responsible gambling page in a WebView under a back toolbar, with no ad banner; the
 * URL comes from a string resource.
 */
package com.taltanix.bw.ui.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.WebPageBinding2
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen

class MenuResponsibleGamblingFragment : ExtendedCoreFragment<WebPageBinding2>() {

    override fun getScreen(): Screen {
        return Screen.MENU_RESPONSIBLE_GAMBLING
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.MENU)
        initToolbar(binding?.toolbar, MenuStateEnum.BACK)
        showAdsBanner(false)

        // If the binding, WebView or its context is null, initViews returns here, and the settings
        // and visibility lines below are skipped.
        binding?.webView?.loadUrl(binding?.webView?.context?.getString(R.string.menu_responsible_gambling_webpage) ?: return)
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.visibility = View.VISIBLE
    }

    override fun setViewsOnDataChange() {
    }

    override fun subscribeViewModels() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = WebPageBinding2.inflateWebPage(inflater, container)

        return binding!!.root
    }
}
