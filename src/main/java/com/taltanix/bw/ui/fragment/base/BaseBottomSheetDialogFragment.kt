/*
 * Base for bottom sheets built on ScreenHelper: when created, each one logs a screen view with the
 * selected sport and its getScreen value, and it can tell the hosting MainActivity which fragment
 * is active.
 */
package com.taltanix.bw.ui.fragment.base

import bottomsheet.ScreenHelper
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.ui.activity.MainActivity
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.notification.AnalyticsWrapper
import app.core.SportUtils
import android.os.Bundle

abstract class BaseBottomSheetDialogFragment : ScreenHelper() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.firebaseAnalytics
        AnalyticsWrapper.trackScreen(getActiveSport(), getScreen())
    }

    fun initActiveFragment(activeEnum: ActiveFragmentEnum?) {
        // A null value is ignored, and with no activity the call is skipped, but a host other than
        // MainActivity throws ClassCastException.
        if (activeEnum != null) {
            (activity as MainActivity?)?.setActiveFragment(activeEnum)
        }
    }

    fun getActiveSport(): Sport {
        return SportUtils.getSelectedSport()
    }

    abstract fun getScreen(): Screen?
}
