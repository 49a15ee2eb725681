/*
 * Shows a settings screen with two switches that read and write boolean preferences for
 * notifications and for the ticker. onCreateView inflates the layout and builds the binding by
 * hand, looking up each required child in turn. initViews then reads that binding to set the
 * back-arrow toolbar, hide the ad banner and call setSettings. Each switch starts from its stored
 * value, which defaults to true, and writes its new state back on every toggle.
 */
package com.taltanix.bw.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.SwitchSettingsBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AppPreferences
import androidx.viewbinding.ViewBindings

class NotificationsSettingsFragment: ExtendedCoreFragment<SwitchSettingsBinding>() {

    override fun getScreen(): Screen
        = Screen.SETTINGS

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.SETTINGS)

        initToolbar(
            binding = binding?.header,
            state = MenuStateEnum.BACK,
            title = getString(R.string.notifications)
        )

        binding?.header?.adsBanner?.visibility = View.GONE
        showAdsBanner(false)

        setSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notifications_settings, container, false)
        // ID reported when a required child view is missing
        var missingId = R.id.player_controls
        val playerControlsView = ViewBindings.findChildViewById<View>(view, R.id.player_controls)
        if (playerControlsView != null) {
            val playerControls = PlayerControlsBinding.bind(playerControlsView)
            // missingId is moved forward just before each lookup. If the layout child is absent,
            // the exception below names R.id.layout rather than an earlier ID.
            missingId = R.id.layout
            val layout = ViewBindings.findChildViewById(view, R.id.layout) as RelativeLayout?
            if (layout != null) {
                missingId = R.id.notification_switch
                val notificationSwitch =
                    ViewBindings.findChildViewById(view, R.id.notification_switch) as SwitchCompat?
                if (notificationSwitch != null) {
                    missingId = R.id.ticker_switch
                    val tickerSwitch =
                        ViewBindings.findChildViewById(view, R.id.ticker_switch) as SwitchCompat?
                    if (tickerSwitch != null) {
                        // The cast assumes the inflated root is a LinearLayout. Any other root
                        // throws ClassCastException instead of the NullPointerException below.
                        val root = view as LinearLayout
                        binding = SwitchSettingsBinding(root, playerControls, layout, notificationSwitch, tickerSwitch)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The message names the first
        // missing ID in lookup order.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setSettings() {
        // The checked state is set before the listener is attached, so loading the stored value
        // does not write it straight back.
        binding!!.switch1.isChecked =
            AppPreferences.getBooleanDefaultTrue("NOTIFICATION_ENABLED")
        binding!!.switch1.setOnCheckedChangeListener {
                _, isChecked ->
            AppPreferences.putBoolean("NOTIFICATION_ENABLED", isChecked)
        }

        // The row holding the second switch is made visible here, whatever visibility the layout
        // gives it.
        binding!!.switchRow.visibility = View.VISIBLE

        binding!!.switch2.isChecked =
            AppPreferences.getBooleanDefaultTrue("IS_TICKER_ENABLED")
        binding!!.switch2.setOnCheckedChangeListener {
                _, isChecked ->
            AppPreferences.putBoolean("IS_TICKER_ENABLED", isChecked)
        }

    }
}
