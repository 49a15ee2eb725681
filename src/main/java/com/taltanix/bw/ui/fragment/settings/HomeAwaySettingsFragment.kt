/*
 * Settings screen with a single switch that stores the home/away preference and sets the app-wide
 * team order. The switch starts from two stored flags and, if the user has never chosen, from two
 * region checks. Flipping the switch writes both flags and updates TeamOrderHelper.order.
 * onCreateView builds the binding that initViews later reads.
 */
package com.taltanix.bw.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.TeamOrder
import app.core.TeamOrderHelper
import app.notification.AppPreferences
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.SwitchRowBinding
import androidx.viewbinding.ViewBindings
import app.region.SecondaryRegionCheck as StatsItemClickListener
import app.region.PrimaryRegionCheck as RegionDefaults

class HomeAwaySettingsFragment : ExtendedCoreFragment<SwitchRowBinding>() {

    override fun getScreen(): Screen {
        return Screen.SETTINGS
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.SETTINGS)
        initToolbar(binding?.header, MenuStateEnum.BACK, getString(R.string.settings__show_home_away))
        binding?.header?.divider?.visibility = View.GONE
        showAdsBanner(false)
        setSettings()
    }

    private fun setSettings() {
        // && binds tighter than ||, so the switch is on when the stored value is true, or when no
        // value was ever stored and either region check matches. For example, enabled=false with
        // set=true gives off whatever the region; enabled=false, set=false and one region match
        // gives on.
        binding?.toggle?.let {
            val homeAwayEnabled = AppPreferences.getBoolean("HOME_AWAY_ENABLED_KEY")
            val homeAwaySet = AppPreferences.getBoolean("HOME_AWAY_SET_KEY")
            // Until the user has picked a value, the region decides the default.
            it.isChecked = homeAwayEnabled || homeAwaySet.not() && (RegionDefaults.matches() || StatsItemClickListener.matches())
        }

        // The listener is attached after isChecked is set, so the initial state does not write
        // preferences or change the order. Any change sets HOME_AWAY_SET_KEY to true, so the
        // region checks stop deciding the state from then on. Checked maps to FIRST_AWAY and
        // unchecked to FIRST_HOME.
        binding?.toggle?.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.putBoolean("HOME_AWAY_ENABLED_KEY", isChecked)
            AppPreferences.putBoolean("HOME_AWAY_SET_KEY", true)
            TeamOrderHelper.order = if (isChecked) TeamOrder.FIRST_AWAY else TeamOrder.FIRST_HOME
        }
    }

    /**
     * The header is looked up first. missingId moves to the switch id only after the switch lookup
     * fails, so the message names whichever view was absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home_away_settings, container, false)
        // Tracks the view that was looked up last, for the error message.
        var missingId = R.id.include_toolbar
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.include_toolbar)
        if (headerView != null) {
            val header = PlayerControlsBinding.bind(headerView)
            val toggle = ViewBindings.findChildViewById(view, R.id.switch_home_away) as SwitchCompat?
            if (toggle != null) {
                val root = view as LinearLayout
                binding = SwitchRowBinding(root, header, toggle)
                return root
            }
            missingId = R.id.switch_home_away
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
