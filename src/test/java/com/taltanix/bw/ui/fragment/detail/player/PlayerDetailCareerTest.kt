package com.taltanix.bw.ui.fragment.detail.player

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.core.MatchNavigator
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.ui.activity.MainActivity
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
 * A player's page opens from the backend's profile with the club, position and shirt number in its
 * header, and its Career tab lists the clubs played for.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerDetailCareerTest {

    private fun idleUntil(done: () -> Boolean) = DeviceHost.idleUntil(10, Duration.ZERO, done)

    @Test
    fun careerTabListsTheClubsPlayedFor() {
        BackendStandIn.start()
        app.features.PredictorRegisterListener.validPostShown = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MatchNavigator.showPlayerDetail(Player(playerId = "p1", playerName = "Adam Ferris", sportId = 1), "search")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val player = host.childFragmentManager.primaryNavigationFragment as PlayerDetailParentFragment
        assertTrue(idleUntil { player.fragments.any { it is PlayerDetailChildCareerFragment } })
        val index = player.fragments.indexOfFirst { it is PlayerDetailChildCareerFragment }
        player.binding!!.fragmentContainer.setCurrentItem(index, false)
        val career = player.fragments[index] as PlayerDetailChildCareerFragment
        val list = { career.binding?.tabsBinding?.recyclerView }
        assertTrue(idleUntil { list()?.visibility == View.VISIBLE })

        // The current club, then the earlier one; no national team.
        val sections = (list()!!.adapter as ConcatAdapter).adapters
        assertEquals(2, sections[0].itemCount)
        assertEquals(0, sections[1].itemCount)
        // The header names the club, the position and the shirt number worn in the line-ups.
        assertEquals("Northbridge FC | Forward | #9", player.binding!!.description.text.toString())
    }
}
