package com.taltanix.bw.ui.fragment.detail.match

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import android.widget.FrameLayout
import app.core.MatchNavigator
import app.core.TeamOrderHelper
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamOrder
import com.taltanix.bw.data.models.adapter.AdapterPlayer
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.ui.adapter.recyclerview.MatchLineupsPlayerAdapter
import com.taltanix.bw.ui.fragment.detail.player.PlayerDetailParentFragment
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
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

/** A soccer match with line-ups gets the Lineups tab, which draws the starters of both sides. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailLineupsTest {

    /**
     * Passes 10 and a zero Duration to DeviceHost.idleUntil; its result is not checked here, so a
     * condition that never holds only shows up in the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) = DeviceHost.idleUntil(10, Duration.ZERO, done)

    @Test
    fun lineupsTabListsBothSides() {
        BackendStandIn.start()
        app.features.PredictorRegisterListener.validPostShown = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The idle after navigating lets the navigation commit before primaryNavigationFragment is
        // read.
        MatchNavigator.showMatchDetailById("m1", "st1")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val detail = host.childFragmentManager.primaryNavigationFragment as MatchDetailParentFragment
        // The tab pages appear only after the match's answer is in; without this wait indexOfFirst
        // would give -1 and fragments[index] would throw.
        idleUntil { detail.fragments.any { it is MatchDetailChildLineupsFragment } }
        val index = detail.fragments.indexOfFirst { it is MatchDetailChildLineupsFragment }
        detail.binding!!.viewPager.currentItem = index
        val lineups = detail.fragments[index] as MatchDetailChildLineupsFragment
        // The null-safe chain counts a missing binding or adapter as zero items, so the wait
        // continues until the list is bound.
        idleUntil { (lineups.binding?.fourteenthList?.adapter?.itemCount ?: 0) > 0 }

        val starting = lineups.binding!!.fourteenthList
        assertEquals(4, starting.adapter!!.itemCount)
        // Drawn at a phone's width: a row each, a home and an away starter side by side.
        starting.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        starting.layout(0, 0, 1080, starting.measuredHeight)
        // Four drawn children for four items means every row fit within the 1920-pixel height
        // limit and none was left undrawn.
        assertEquals(4, starting.childCount)
        // Collects the text of every TextView under the view, depth-first in child order; any
        // other view that is not a group adds nothing.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        val drawn = texts(starting)
        // The drawn texts are the assertion message, so a failure prints what the rows actually
        // showed.
        assertTrue(drawn.toString(), drawn.containsAll(listOf("Adam Ferris", "Carl Dunmore")))
        // Compared as sets, so the check holds whichever label shows the home team.
        assertEquals(setOf("Northbridge FC", "Harbour City"),
            setOf(lineups.binding!!.sideNote.text.toString(), lineups.binding!!.sideDetail.text.toString()))
        // The match's commentary, standings and statistics get their tabs beside it.
        assertTrue(detail.fragments.map { it.javaClass as Class<*> }.containsAll(listOf<Class<*>>(MatchDetailChildCommentPlayByPlayFragment::class.java,
            MatchDetailChildStandingsFragment::class.java, MatchDetailChildStatsFragment::class.java)))
    }

    @Test
    fun awayFirstRowKeepsEachSidesNumberAndPlayer() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Saved so the finally block can put back whatever order the earlier tests left.
        val order = TeamOrderHelper.order
        TeamOrderHelper.order = TeamOrder.FIRST_AWAY
        try {
            // Basketball with the away team first: the left column is the away side.
            val adapter = MatchLineupsPlayerAdapter(object : SportInterface { override fun getSport() = Sport.BASKETBALL })
            val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0) as MatchLineupsPlayerAdapter.ViewHolder
            // Only the away jersey number (10) is given, so the home number cell is expected to
            // stay hidden.
            holder.setBinding(AdapterPlayer(homeId = "p1", awayId = "p3", homeName = "Adam Ferris", awayName = "Carl Dunmore", awayJerseyNumber = 10))
            val row = holder.itemView
            assertEquals("10", row.requireViewById<TextView>(R.id.away_player_number).text.toString())
            assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.away_player_number).visibility)
            assertEquals(View.GONE, row.requireViewById<View>(R.id.home_player_number).visibility)
            // The idle lets the player-detail navigation started by the click commit before it is
            // read.
            row.requireViewById<View>(R.id.away_player_name).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val player = host.childFragmentManager.primaryNavigationFragment as PlayerDetailParentFragment
            // The opened player is p3, the binding's awayId, so the click follows the away side
            // even when the away column comes first.
            assertEquals("p3", (player.requireArguments().getSerializable("ARG_PLAYER") as Player).playerId)
        } finally {
            TeamOrderHelper.order = order
        }
    }
}
