package com.taltanix.bw.ui.fragment.detail.match

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.core.MatchNavigator
import com.mivenix.favourites.data.enums.Sport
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

/**
 * A live cricket match opens under its own header alone, on its scorecard, which lists the batsmen of the innings being
 * played, beside its ball-by-ball commentary.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDetailScorecardTest {

    private fun idleUntil(done: () -> Boolean) = DeviceHost.idleUntil(10, Duration.ZERO, done)

    private fun openLiveCricketMatch(): MatchDetailParentFragment {
        BackendStandIn.start()
        app.features.PredictorRegisterListener.validPostShown = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.changeSport(Sport.CRICKET, false)
        MatchNavigator.showMatchDetailById("m9", "st5")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val detail = host.childFragmentManager.primaryNavigationFragment as MatchDetailParentFragment
        idleUntil { detail.fragments.isNotEmpty() }
        return detail
    }

    @Test
    fun onlyTheCricketHeaderShows() {
        val binding = openLiveCricketMatch().binding!!
        assertEquals(View.VISIBLE, binding.headerCricket.rootLayout.visibility)
        // The other sports' header (its stars and the score's dash) stays hidden above it.
        assertEquals(View.GONE, binding.header.rootLayout.visibility)
    }

    @Test
    fun scorecardListsTheBatsmen() {
        val detail = openLiveCricketMatch()
        val scorecard = detail.fragments[0] as MatchDetailChildScorecardFragment
        val batsmen = { (scorecard.binding?.list?.adapter as ConcatAdapter?)?.adapters?.get(1) }
        idleUntil { (batsmen()?.itemCount ?: 0) > 0 }

        // The innings being played: a header, its three batsmen and a spacer.
        assertEquals(5, batsmen()!!.itemCount)
        // Its first batsman, bowled, reads so with the bowler's name.
        val list = scorecard.binding!!.list!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val comments = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.md_sc_comment)?.text?.toString() }
        assertTrue(comments.toString(), "b A. Mehta" in comments)
        assertEquals(MatchDetailChildCommentBallByBallFragment::class.java, detail.fragments[1].javaClass)
    }

    @Test
    fun ballByBallTabDrawsTheCommentary() {
        val detail = openLiveCricketMatch()
        detail.binding!!.viewPager.currentItem = 1
        val commentary = detail.fragments[1] as MatchDetailChildCommentBallByBallFragment
        // Drawn at a phone's size: the rows need the list's layout manager and the notifying items setter.
        val drawn = {
            commentary.binding?.list?.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
                it.childCount
            } ?: 0
        }
        assertTrue(idleUntil { drawn() > 1 })
    }
}
