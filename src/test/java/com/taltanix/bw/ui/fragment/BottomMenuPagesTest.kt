/*
 * Starts MainActivity with the backend running, then presses the live, favourites and news menu
 * buttons in turn. After each press the main looper is idled so navigation completes. The nav
 * host's primary fragment is then cast to the expected parent page, whose fragments list gives the
 * tab classes in order. The media page's first tab must carry the selected sport's id in
 * ARG_SPORT_ID.
 */
package com.taltanix.bw.ui.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.core.SportUtils
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.MenuButtonEnum
import com.taltanix.bw.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The bottom menu's live, favourites and news buttons open their pages through main_graph, each
 * with its tabs in order; with no fans feed configured the media page has news, social and videos,
 * the news tab told the selected sport.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMenuPagesTest {

    @Test
    fun liveFavouritesAndMediaOpenWithTheirTabs() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idled once after setup so that startup navigation settles before the first button press.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        activity.selectMenuButton(MenuButtonEnum.LIVE)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if a different page is primary.
        val live = host.childFragmentManager.primaryNavigationFragment as LiveParentFragment
        assertEquals(
            listOf(LiveChildLiveFragment::class.java, LiveChildUpcomingFragment::class.java),
            live.fragments.map { it.javaClass })

        activity.selectMenuButton(MenuButtonEnum.FAVOURITES)
        shadowOf(Looper.getMainLooper()).idle()
        val favourites = host.childFragmentManager.primaryNavigationFragment as FavouritesParentFragment
        assertEquals(
            listOf(FavouritesChildMatchesFragment::class.java, FavouritesChildTeamsFragment::class.java,
                FavouritesChildLeaguesFragment::class.java),
            favourites.fragments.map { it.javaClass })

        activity.selectMenuButton(MenuButtonEnum.NEWS)
        shadowOf(Looper.getMainLooper()).idle()
        val media = host.childFragmentManager.primaryNavigationFragment as MediaParentFragment
        assertEquals(
            listOf(MediaChildNewsFragment::class.java, MediaChildSocialFragment::class.java,
                MediaChildVideosFragment::class.java),
            media.fragments.map { it.javaClass })
        // The news tab's sport id must equal SportUtils's selected sport at the time of the check.
        assertEquals(SportUtils.getSelectedSport().id, media.fragments[0].requireArguments().getInt("ARG_SPORT_ID"))
    }
}
