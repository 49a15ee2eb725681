/*
 * Shows a cancelable, full-width dialog for the TV channels menu screen that holds a text view and
 * an icon. onCreateView inflates the layout by hand and checks that both children exist. Only the
 * icon is kept in an IconBinding. Tapping the icon writes a preference and closes the dialog. The
 * companion function does the same from a static call.
 */
package com.taltanix.bw.ui.fragment.dialog

import app.ui.binding2.IconBinding
import app.notification.AppPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class TvChannelsDialogFragment:BaseDialogFragment() {
	override fun getScreen(): Screen = Screen.MENU_TV_CHANNELS

	var binding:IconBinding? = null

	override fun initViews() {
		binding?.apply {
			iconImage.setOnClickListener {
				// Stores the string "TV_CHANNELS" under the key "TV_CHANNELS" before closing, so
				// the preference is written even though the dialog then goes away.
				AppPreferences.putString("TV_CHANNELS", "TV_CHANNELS")
				closeDialog()
			}
		}
	}

	// Inflates the layout and binds its required child views
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(2131558630, container, false)
		var missingId = 2131362016
		// The text view is only checked for presence; it is not kept in the binding.
		if (ViewBindings.findChildViewById<TextView>(view, 2131362016) != null) {
			missingId = 2131362126
			val iconImage = ViewBindings.findChildViewById<ImageView>(view, 2131362126)
			if (iconImage != null) {
				val root = view as LinearLayout
				binding = IconBinding(root, iconImage)
				return root
			}
		}
		// Reached when either child is missing; missingId names the first lookup that failed.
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
     * Static form of the icon click action. A null fragment throws NullPointerException only after
     * the preference has already been written.
     */
    companion object {
        /** The icon tap stores that the TV channels notice was seen and closes the dialog. */
        @JvmStatic
        fun closeOnClick(fragment: TvChannelsDialogFragment?, view: android.view.View) {
            AppPreferences.putString("TV_CHANNELS", "TV_CHANNELS")
            fragment!!.closeDialog()
        }
    }
}
