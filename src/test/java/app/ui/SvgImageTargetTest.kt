/*
 * Calls onLoadFailed on an SvgImageTarget directly, with nothing loaded. It checks that the URL is
 * added to ImageLoader.invalidSvgUrls and that the listener got only the failure callback.
 */
package app.ui

import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A broadcast channel's SVG logo that fails to load is remembered and its listener told. */
@RunWith(RobolectricTestRunner::class)
class SvgImageTargetTest {

    @Test
    fun aFailedSvgIsRecordedAndReported() {
        // Callbacks are recorded in order, so the list also shows that onImageLoaded was never
        // called.
        val events = ArrayList<String>()
        val listener = object : ImageLoadListener {
            override fun onImageLoaded() { events.add("loaded") }
            override fun onImageLoadFailed() { events.add("failed") }
        }
        val url = "https://images.example/tv/channel-7.svg"

        SvgImageTarget(ImageView(RuntimeEnvironment.getApplication()), listener, url).onLoadFailed(null)

        assertTrue(ImageLoader.invalidSvgUrls.contains(url))
        assertEquals(listOf("failed"), events)
    }
}
