/*
 * Runs OnboardingFavouritesActivity against BackendStandIn. Before each build, the static
 * OnboardingFavouritesHolder is reset, so picks left by an earlier test are not carried in. The
 * first test presses next with nothing picked. The second picks a soccer team, switches sport from
 * the strip, picks a basketball team and presses next. It then checks that the second page lists
 * both sports and the first team. Both tests find rows through row(), which waits for the backend
 * and the pager.
 */
package com.taltanix.bw.ui.fragment.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import app.features.OnboardingFavouritesHolder
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.onboarding.OnboardingFavourites
import com.taltanix.bw.ui.activity.OnboardingFavouritesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/** With no team picked, next shows a toast and onboarding stays on the first page. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFavouritesTest {

    @Test
    fun nextWithNoTeamPickedShowsAToastAndStays() {
        BackendStandIn.start()
        // A fresh favourites object and an empty teamsBySport map stand for a user with nothing
        // picked.
        OnboardingFavouritesHolder.favourites = OnboardingFavourites()
        OnboardingFavouritesHolder.teamsBySport.clear()
        val activity = Robolectric.buildActivity(OnboardingFavouritesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.next_button)!!.performClick()

        assertNotNull(ShadowToast.getLatestToast())
        // A still-visible skip_wrapper and no started activity are the signs checked that
        // onboarding did not move on.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.skip_wrapper)!!.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Waits (backend stand-in, pager) until the list [id] shows a row naming [text]. */
    private fun row(activity: Activity, id: Int, text: String): View {
        // Polls for up to 10 seconds. Each round idles the main looper and looks the list up
        // again, since it may not exist yet. It scans only the rows currently laid out as
        // children, so a row scrolled off screen is never found. On timeout it throws an
        // AssertionError naming the text.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView>(id)
            for (i in 0 until (list?.childCount ?: 0)) {
                val found = ArrayList<View>()
                // FIND_VIEWS_WITH_TEXT compares case-insensitively and matches text contained in a
                // longer label, so the first row holding the text wins.
                list!!.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
                if (found.isNotEmpty()) return list.getChildAt(i)
            }
            Thread.sleep(50)
        }
        throw AssertionError("no row $text")
    }

    @Test
    fun aSecondSportFromTheStripListsItsTeamsAndPage2ShowsBoth() {
        BackendStandIn.start()
        OnboardingFavouritesHolder.favourites = OnboardingFavourites()
        OnboardingFavouritesHolder.teamsBySport.clear()
        // Soccer is selected before the activity starts, so the team list opens on soccer teams.
        SportUtils.setSelectedSport(Sport.SOCCER)
        val activity = Robolectric.buildActivity(OnboardingFavouritesActivity::class.java).setup().get()
        row(activity, R.id.recycler_view_teams, "Northbridge FC").performClick()

        // The strip's row is found by the sport's localized name from SportUtils, so the lookup
        // follows whatever language the resources give.
        row(activity, R.id.include_sports, SportUtils.getSportName(activity, Sport.BASKETBALL)).performClick()
        row(activity, R.id.recycler_view_teams, "Lakeside Herons").performClick()
        // The second page's recycler_view must then show both sport names and the soccer team
        // picked first.
        activity.findViewById<View>(R.id.next_button)!!.performClick()

        row(activity, R.id.recycler_view, SportUtils.getSportName(activity, Sport.SOCCER))
        row(activity, R.id.recycler_view, SportUtils.getSportName(activity, Sport.BASKETBALL))
        row(activity, R.id.recycler_view, "Northbridge FC")
    }
}
