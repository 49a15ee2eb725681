package com.taltanix.bw.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import app.remoteconfig2.RemoteConfigs
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.MenuButtonEnum
import com.taltanix.bw.ui.activity.MainActivity
import com.mivenix.favourites.data.enums.Sport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.backend.BackendStandIn

/** With odds, logos and links on in remote config, the live list shows a match's prices and a price opens its bookmaker. */
@RunWith(RobolectricTestRunner::class)
class LiveListOddsTest {

    @After
    fun clear() {
        System.setProperty("bw.remoteconfig.config_enable_odds", "0")
        RemoteConfigs.fetchAndActivate { }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("bw.remoteconfig.config_enable_odds")
    }

    @Test
    fun aLiveMatchShowsItsOddsAndAPriceOpensTheBookmaker() {
        val live = openLiveList()

        var price: View? = null
        assertTrue(DeviceHost.idleUntil {
            price = shownPrice(live.requireView())
            price != null
        })
        val started = shadowOf(live.requireActivity().application)
        while (started.nextStartedActivity != null) continue
        price!!.performClick()
        val opened = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://"))
    }

    @Test
    fun aLoadAfterAnEmptyOneShowsItsMatchesWithoutWaitingForTheNextRefresh() {
        val live = openLiveList()
        assertTrue(DeviceHost.idleUntil { shownPrice(live.requireView()) != null })
        // One answer with no live matches, then a pull to refresh; the clock stands, so no timed refresh comes.
        live.updateLiveList(live, ArrayList())
        assertTrue(DeviceHost.idleUntil(step = Duration.ZERO) { shownPrice(live.requireView()) == null })
        live.onRefresh()
        assertTrue(DeviceHost.idleUntil(step = Duration.ZERO) { shownPrice(live.requireView()) != null })
    }

    /** Soccer's live list, with odds on in remote config. */
    private fun openLiveList(): LiveChildLiveFragment {
        BackendStandIn.start()
        System.setProperty("bw.remoteconfig.config_enable_odds", "2")
        RemoteConfigs.fetchAndActivate { }
        // The user follows soccer (an earlier test may have left another sport selected).
        SportUtils.setSelectedSport(Sport.SOCCER)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.selectMenuButton(MenuButtonEnum.LIVE)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return (host.childFragmentManager.primaryNavigationFragment as LiveParentFragment).fragments[0] as LiveChildLiveFragment
    }

    /** The first match row's first price, once the list has laid out a row that shows its odds. */
    private fun shownPrice(view: View): View? {
        if (view is RecyclerView) {
            view.measure(0, 0)
            view.layout(0, 0, 1080, 1920)
        }
        if (view.id == R.id.odds1 && view.isShown) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownPrice(group.getChildAt(it)) } }
    }
}
