/*
 * Starts BackendStandIn as the image host, asks ImageLoader for a soccer team crest URL, and polls
 * the main looper until the ImageView holds a decoded bitmap.
 */
package app.ui

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.root.data.constants.RootConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** A team crest fetched from the image host (backend stand-in) is decoded and shown. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun aCrestIsDecodedIntoTheView() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view)
        ImageLoader.loadImage(view, RootConfig.getTeamImageUrl("42", Sport.SOCCER))
        // Every 50 ms of real time the loop idles the main looper so results posted to it are
        // delivered. After 15 s it stops, and the assert below fails instead of the test hanging.
        val until = System.currentTimeMillis() + 15_000
        while (view.drawable !is BitmapDrawable && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(view.drawable is BitmapDrawable)
    }
}
