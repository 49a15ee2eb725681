package com.taltanix.bw.ui.fragment.detail.match

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.core.MatchNavigator
import com.mivenix.favourites.data.enums.Sport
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

/** A live cricket match opens on its scorecard, which lists the batsmen of the innings being played. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailScorecardTest {

    private fun idleUntil(done: () -> Boolean) = DeviceHost.idleUntil(10, Duration.ZERO, done)

    @Test
    fun scorecardListsTheBatsmen() {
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
        val scorecard = detail.fragments[0] as MatchDetailChildScorecardFragment
        val batsmen = { (scorecard.binding?.list?.adapter as ConcatAdapter?)?.adapters?.get(1) }
        idleUntil { (batsmen()?.itemCount ?: 0) > 0 }

        // The innings being played: a header, its three batsmen and a spacer.
        assertEquals(5, batsmen()!!.itemCount)
        assertEquals(MatchDetailChildCommentBallByBallFragment::class.java, detail.fragments[1].javaClass)
    }
}
