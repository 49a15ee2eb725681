/*
 * Opens a team page through MatchNavigator against the backend that BackendStandIn starts, then
 * waits until the parent fragment has built its tab fragments. It then selects the squad tab and
 * polls until that tab's list fills. The list's ConcatAdapter holds the coach in its first section
 * and the players in its second, and the counts asserted are those of team t101.
 */
package com.taltanix.bw.ui.fragment.detail.team

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.core.MatchNavigator
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** A team's Squad tab lists its coach and its players, and the player stats tab shows beside it. */
@RunWith(RobolectricTestRunner::class)
class TeamDetailSquadTest {

    /**
     * Both calls below ignore the result of this wait, so a timeout only shows up later, as a
     * failing cast or assertion.
     */
    private fun idleUntil(done: () -> Boolean) = DeviceHost.idleUntil(10, Duration.ZERO, done)

    @Test
    fun squadTabListsThePlayers() {
        BackendStandIn.start()
        app.features.PredictorRegisterListener.validPostShown = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MatchNavigator.showTeamDetail(1, "t101", "Northbridge FC", "Northland")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val team = host.childFragmentManager.primaryNavigationFragment as TeamDetailParentFragment
        idleUntil { team.fragments.any { it is TeamDetailChildSquadFragment } }
        // The player stats tab is checked as the last tab before the squad tab is selected.
        assertEquals(TeamDetailChildStatsPlayerFragment::class.java, team.fragments.last().javaClass)
        val index = team.fragments.indexOfFirst { it is TeamDetailChildSquadFragment }
        // Selecting the squad page gives its fragment a view. sections is a lambda, read again on
        // each poll, because the binding and adapter may not exist yet.
        team.binding!!.pager.currentItem = index
        val squad = team.fragments[index] as TeamDetailChildSquadFragment
        val sections = { (squad.binding?.tabsBinding?.recyclerView?.adapter as ConcatAdapter?)?.adapters }
        idleUntil { (sections()?.get(1)?.itemCount ?: 0) > 0 }

        // One coach row in the first section and four player rows in the second.
        assertEquals(1, sections()!![0].itemCount)
        assertEquals(4, sections()!![1].itemCount)
    }
}
