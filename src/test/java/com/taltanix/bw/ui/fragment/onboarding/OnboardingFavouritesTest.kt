package com.taltanix.bw.ui.fragment.onboarding

import android.os.Looper
import android.view.View
import app.features.OnboardingFavouritesHolder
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
        OnboardingFavouritesHolder.favourites = OnboardingFavourites()
        OnboardingFavouritesHolder.teamsBySport.clear()
        val activity = Robolectric.buildActivity(OnboardingFavouritesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.next_button)!!.performClick()

        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.skip_wrapper)!!.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
