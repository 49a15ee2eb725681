/*
 * Shows a media item's web page in a dialog that is neither full screen nor full width. onCreate
 * reads the item from the ARG_OBJECT argument, onCreateView builds a WebRowBinding from the header
 * and the web view by hand, and initViews fills the header and loads item.saveUrl. The binding is
 * shared between these steps and cleared in onDestroy, so initViews must run after a successful
 * onCreateView.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.taltanix.bw.data.models.shared.MediaRawData
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

import app.ui.binding2.WebRowBinding
import app.ui.binding2.MediaHeaderBinding as HeaderBinding
import app.ui.util.ViewUtils.shareText

class MediaDetailUrlDialogFragment : BaseDialogFragment() {

    override fun getScreen(): Screen
        = Screen.MEDIA_NEWS_DETAIL

    lateinit var item: MediaRawData
    private var binding: WebRowBinding? = null

    override fun isCancelable(): Boolean = true

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isFullWidthDialog(): Boolean
        = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing or of another type.
        this.item = this.requireArguments().getSerializable("ARG_OBJECT") as MediaRawData
        this.setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558692, container, false)
        // bind the required child views, reporting the first one that is missing
        var missingId = 2131361908
        val headerView = ViewBindings.findChildViewById<View>(view, 2131361908)
        if (headerView != null) {
            // The header is an included layout and gets its own nested binding.
            val header = HeaderBinding.bind(headerView)
            val webView = ViewBindings.findChildViewById<WebView>(view, 2131363717)
            if (webView != null) {
                val root = view as LinearLayout
                this.binding = WebRowBinding(root, header, webView)
                return root
            }
            // Set only after the web view lookup fails; when the header itself is missing,
            // missingId still holds the header's ID from its first assignment.
            missingId = 2131363717
        }
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName gives the missing view's package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        binding!!.includedRow.appBarClose.setOnClickListener { closeDialog() }
        // Shares item.url, while the web view loads item.saveUrl, so the shared link and the page
        // shown come from different fields.
        binding!!.includedRow.appBarShare.setOnClickListener {
            val context = requireContext()
            shareText(context, item.url)
        }

        binding!!.includedRow.appBarTitle.text = item.title
        binding!!.includedRow.appBarVaults.text = item.authorName

        // The non-null assertions in this method throw if onCreateView never built the binding.
        binding!!.webView.loadUrl(item.saveUrl)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
