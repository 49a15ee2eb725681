/*
 * Loads OnboardingPicturesHolder from JSON with a single screen, so the first slide is also the
 * last and the start button is there at once. Pressing the button must store
 * IS_ONBOARDING_FINISHED in AppPreferences, start MainActivity and leave the pictures activity
 * finishing.
 */
package com.taltanix.bw.ui.fragment.onboarding

import android.widget.TextView
import app.features.OnboardingPicturesHolder
import app.notification.AppPreferences
import com.google.gson.Gson
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.onboarding.OnboardingPictures
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.activity.OnboardingPicturesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding pictures' start button finishes onboarding into the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPicturesTest {

    @Test
    fun startOnTheLastSlideFinishesIntoTheMainScreen() {
        // The holder is filled before buildActivity so the activity has its content when it is
        // created. The start label comes from the starButton key, which is why the button reads
        // Start.
        OnboardingPicturesHolder.onboardingPictures = Gson().fromJson(
            """{"skipButton":"Skip","nextButton":"Next","starButton":"Start","screens":[{"header":"Scores","body":"Live"}]}""",
            OnboardingPictures::class.java
        )
        val activity = Robolectric.buildActivity(OnboardingPicturesActivity::class.java).setup().get()

        val start = activity.findViewById<TextView>(R.id.start_button)!!
        assertEquals("Start", start.text.toString())
        start.performClick()

        assertTrue(AppPreferences.getBoolean("IS_ONBOARDING_FINISHED"))
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
        assertTrue(activity.isFinishing)
    }
}
