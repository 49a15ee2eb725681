/*
 * Shows one media item, read from the ARG_OBJECT argument, in a dialog that is neither full screen
 * nor full width, with a header bar, an optional image and HTML body text. onCreateView inflates
 * the layout and builds an ExpandableRowBinding by hand, throwing with the resource name of the
 * first child view it cannot find. initViews then fills those views from item. The binding is the
 * state shared between the two steps, so initViews depends on onCreateView having succeeded, and
 * onDestroy drops it.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.taltanix.bw.data.models.shared.MediaRawData
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

import app.ui.binding2.ExpandableRowBinding
import app.ui.ImageLoader
import app.ui.binding2.MediaHeaderBinding as HeaderBinding

class MediaDetailObjectDialogFragment : BaseDialogFragment() {

    override fun getScreen(): Screen
        = Screen.MEDIA_NEWS_DETAIL

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException, and a
     * missing argument or one of another type makes the cast throw.
     */
    lateinit var item: MediaRawData
    /**
     * Nullable so onDestroy can let go of the views; it is non-null only between a successful
     * onCreateView and onDestroy.
     */
    private var binding: ExpandableRowBinding? = null

    override fun isCancelable(): Boolean = true

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isFullWidthDialog(): Boolean
        = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.item = this.requireArguments().getSerializable("ARG_OBJECT") as MediaRawData

        this.setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558691, container, false)
        // bind the required child views, reporting the first one that is missing
        var missingId = 2131361908
        val headerView = ViewBindings.findChildViewById<View>(view, 2131361908)
        if (headerView != null) {
            // The header is an included layout, so it gets its own nested binding built from the
            // view that was found.
            val header = HeaderBinding.bind(headerView)
            missingId = 2131362860
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362860)
            if (titleText != null) {
                missingId = 2131362861
                val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131362861)
                if (subtitleText != null) {
                    missingId = 2131362865
                    val newsImage = ViewBindings.findChildViewById<ImageView>(view, 2131362865)
                    if (newsImage != null) {
                        missingId = 2131362869
                        val valueText = ViewBindings.findChildViewById<TextView>(view, 2131362869)
                        if (valueText != null) {
                            // The cast assumes the inflated root is a LinearLayout; any other root
                            // type throws ClassCastException.
                            val root = view as LinearLayout
                            binding = ExpandableRowBinding(root, header, titleText, subtitleText, newsImage, valueText)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // Passes the image view, getSport() and mediaUrl to the loader; the non-null assertion
        // throws if onCreateView did not build the binding.
        ImageLoader.loadSportImage(binding!!.iconImage, getSport(), item.mediaUrl, 0)
        // An empty mediaUrl makes the image GONE, so it takes no layout space instead of leaving a
        // blank area.
        binding?.iconImage?.visibility = if (item.mediaUrl.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.includedRow?.appBarClose?.setOnClickListener { closeDialog() }
        // INVISIBLE keeps the share button's space in the header, so the title keeps its place
        // while the button is neither shown nor tappable.
        binding?.includedRow?.appBarShare?.visibility = View.INVISIBLE
        binding?.includedRow?.appBarTitle?.text = item.title
        binding?.includedRow?.appBarVaults?.text = item.authorName
        binding?.valueText?.text = item.title
        binding?.titleText?.apply {
            val contentData = item.content
            // The content may be null; in that case the text is cleared instead of parsed.
            if (contentData != null) {
                // LinkMovementMethod lets the user tap links in the parsed HTML.
                this.movementMethod = LinkMovementMethod.getInstance()
                this.text = Html.fromHtml(contentData, Html.FROM_HTML_MODE_LEGACY)
            } else {
                this.text = null
            }
        }
        binding?.subtitleText?.text = item.authorName
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        /** The app bar close button closes the dialog. */
        @JvmStatic
        fun onCloseClicked(fragment: MediaDetailObjectDialogFragment?, view: android.view.View) {
            // A null fragment fails this assertion instead of being ignored; otherwise it closes
            // the dialog the same way the close listener in initViews does.
            fragment!!.closeDialog()
        }
    }
}
