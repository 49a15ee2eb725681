/*
 * Shows a cancelable, full-width confirmation dialog whose texts, optional extra action and
 * follow-up navigation depend on a CONFIRM value passed as the "ARG_ENUM" argument string.
 * onCreate parses that string and onCreateView builds the binding. initViews then fills the texts
 * for each case and makes both actions close the dialog. onDestroy navigates for the identity and
 * password cases. The fragment must be created with arguments holding an exact CONFIRM name.
 */
package com.taltanix.bw.ui.fragment.user.deprecated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import annotations.ApiStatusMarker
import app.core.MatchNavigator
import app.ui.binding2.RelativeRowBinding
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

@ApiStatusMarker
class UserConfirmationDialog : BaseDialogFragment() {

    private var binding: RelativeRowBinding? = null

    /**
     * Set only in onCreate. initViews and onDestroy read it, and reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var confirm: CONFIRM

    override fun getScreen(): Screen?
        = null

    override fun initViews() {
        // RESET_PASSWORD and USER_IDENTITY show the same texts and differ only in where onDestroy
        // navigates.
        when (confirm) {
            CONFIRM.CREATE_PUBLIC_PROFILE -> {
                binding?.secondText?.text = getString(2131953091)
                binding?.firstText?.text = getString(2131953092)

                binding?.layout?.visibility = View.VISIBLE
            }
            CONFIRM.DELETE_PUBLIC_PROFILE -> {
                binding?.secondText?.text = getString(2131953096)
                binding?.firstText?.text = getString(2131953069)

                // Only this case hides the extra action, leaving firstText as the only way to
                // close besides cancelling.
                binding?.layout?.visibility = View.GONE
            }
            CONFIRM.RESET_PASSWORD -> {
                binding?.secondText?.text = getString(2131953110)
                binding?.firstText?.text = getString(2131953063)

                binding?.layout?.visibility = View.VISIBLE
            }
            CONFIRM.USER_IDENTITY -> {
                binding?.secondText?.text = getString(2131953110)
                binding?.firstText?.text = getString(2131953063)

                binding?.layout?.visibility = View.VISIBLE
            }
        }

        binding?.firstText?.setOnClickListener { closeDialog() }

        binding?.layout?.setOnClickListener { closeDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val string = requireArguments().getString("ARG_ENUM")
        // requireArguments throws if no arguments were set, !! throws if the key is absent, and
        // valueOf throws IllegalArgumentException for an unknown or differently cased name. For
        // example, "RESET_PASSWORD" maps to RESET_PASSWORD.
        confirm = CONFIRM.valueOf(string!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558633, container, false)
        // id of the view looked up last, reported if it is missing
        var i = 2131362040
        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362040)
        if (titleView != null) {
            i = 2131362048
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362048)
            if (contentLayout != null) {
                i = 2131362288
                val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131362288)
                if (subtitleView != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    val view1 = view as RelativeLayout
                    val binding = RelativeRowBinding(view1, titleView, contentLayout, subtitleView)
                    this.binding = binding
                    return view1
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun onDestroy() {
        binding = null

        super.onDestroy()

        // A configuration change destroys and recreates the dialog, so returning here stops
        // navigation firing on rotation; it runs on the final destroy instead.
        if (activity?.isChangingConfigurations == true) return

        when (confirm) {
            CONFIRM.USER_IDENTITY -> MatchNavigator.navigate(2131363663, null, null)

            CONFIRM.RESET_PASSWORD -> MatchNavigator.navigate(2131363658, null, null)

            // The profile cases only close, with no follow-up screen.
            CONFIRM.CREATE_PUBLIC_PROFILE, CONFIRM.DELETE_PUBLIC_PROFILE -> {
            }
        }
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }

    companion object {
        enum class CONFIRM {
            CREATE_PUBLIC_PROFILE, DELETE_PUBLIC_PROFILE, RESET_PASSWORD, USER_IDENTITY
        }
    }
}
