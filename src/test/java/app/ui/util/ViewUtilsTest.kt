/*
 * Calls ViewUtils.openUrl from a set-up activity and reads the next started intent from the
 * activity's shadow. It checks that this is a view intent carrying the link unchanged.
 */
package app.ui.util

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A link the user taps on a screen opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    @Test
    fun openUrlStartsAViewIntentForTheLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ViewUtils.openUrl(activity, "https://example.com/bet")

        // Reading nextStartedActivity also takes the intent off the recorded queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/bet", started.dataString)
    }
}
