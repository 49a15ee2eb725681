/*
 * Switches odds and the bet slip on through system properties that RemoteConfigs.fetchAndActivate
 * picks up, then opens match m1, selects its odds page and taps a price in the first market's
 * first row, which should bring the bet slip count to "1". The bet slip sheet is then opened from
 * the menu, and tapping the remove control in its first row should bring the count back to "0".
 * The @After method puts the properties back to their off values and empties the slip, because
 * BetSlipManager and the activated config outlast a single test.
 */
package com.taltanix.bw.ui.fragment.detail.match

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BetSlipManager
import app.core.MatchNavigator
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.InfoBinding
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentChildRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentParentRecyclerAdapter
import com.taltanix.bw.ui.fragment.bottom.BetSlipBottomSheetDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * A live match's odds tab lists the chosen market's rows; a tap on a price puts it on the bet slip, and a tap on its
 * row's remove control in the bet slip sheet takes it off.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDetailOddsTest {

    /**
     * Removes each bet that getAll returns, one at a time.
     */
    private fun emptySlip() = BetSlipManager.getAll().forEach { BetSlipManager.removeBet(it, true) }

    @After
    fun clear() {
        // Back to the defaults and an empty slip, for the tests that run after this one.
        emptySlip()
        // The off values are set and then fetched before the properties are cleared, so that the
        // fetch reads them.
        System.setProperty("bw.remoteconfig.config_enable_odds", "0")
        System.setProperty("bw.remoteconfig.config_enable_bet_slip", "false")
        RemoteConfigs.fetchAndActivate { }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("bw.remoteconfig.config_enable_odds")
        System.clearProperty("bw.remoteconfig.config_enable_bet_slip")
    }

    private fun idleUntil(done: () -> Boolean) = DeviceHost.idleUntil(10, Duration.ZERO, done)

    @Test
    fun oddsTabListsTheMarketAndATapAddsToTheBetSlip() {
        BackendStandIn.start()
        // Both switches are set and fetched before the activity is built, so the match screen sees
        // them when it creates its pages.
        System.setProperty("bw.remoteconfig.config_enable_odds", "1")
        System.setProperty("bw.remoteconfig.config_enable_bet_slip", "true")
        RemoteConfigs.fetchAndActivate { }
        app.features.PredictorRegisterListener.validPostShown = false
        // Starting from an empty slip makes the later count of "1" come from this tap alone.
        emptySlip()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MatchNavigator.showMatchDetailById("m1", "st1")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val detail = host.childFragmentManager.primaryNavigationFragment as MatchDetailParentFragment
        idleUntil { detail.fragments.any { it is MatchDetailChildOddsFragment } }
        val index = detail.fragments.indexOfFirst { it is MatchDetailChildOddsFragment }
        detail.binding!!.viewPager.currentItem = index
        val odds = detail.fragments[index] as MatchDetailChildOddsFragment
        idleUntil { (odds.binding?.oddsRecyclerView?.adapter?.itemCount ?: 0) > 0 }

        val list = odds.binding!!.oddsRecyclerView!!
        // measure(0, 0) passes unspecified specs, and the layout at a phone's size creates the
        // view holders that findViewHolderForAdapterPosition looks up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 0 is a market group whose holder wraps its own nested list of rows.
        val group = list.findViewHolderForAdapterPosition(0) as OddsContentParentRecyclerAdapter.ViewHolder
        val rows = group.binding.recyclerView
        // The nested list needs its own measure and layout before its first row's holder exists.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1000)
        assertTrue(rows.adapter!!.itemCount > 0)
        (rows.findViewHolderForAdapterPosition(0) as OddsContentChildRecyclerAdapter.ViewHolder).binding.odds3.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The idle lets the click's handling run before the count is read.
        assertEquals("1", BetSlipManager.getCountText())

        (activity.binding.compMenu as InfoBinding).row3Layout.performClick()
        // The idle lets the bet slip sheet attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no sheet or more than one sheet is showing.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<BetSlipBottomSheetDialogFragment>().single()
        val slip = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        slip.measure(0, 0); slip.layout(0, 0, 1080, 1000)
        val remove = slip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clickTarget)!!
        remove.measure(0, 0)
        // A measured width and height above zero show that the remove control has a tappable size.
        assertTrue(remove.measuredWidth > 0 && remove.measuredHeight > 0)
        remove.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back to "0", so the single bet was taken off the slip.
        assertEquals("0", BetSlipManager.getCountText())
    }
}
