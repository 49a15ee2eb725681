/*
 * Checks the two static row helpers of SportViewHolder on plain views: setTitle fills and shows
 * the heading layout for position 0 and hides it for any other position, and setItemFooter shows
 * the footer only for the last index of a count.
 */
package app.sport.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list adapters' row helpers: the heading on the first row only, the footer on the last. */
@RunWith(RobolectricTestRunner::class)
class SportViewHolderTest {

    @Test
    fun firstRowGetsTheSportHeadingAndLastRowTheFooter() {
        val context = RuntimeEnvironment.getApplication()
        val layout = FrameLayout(context)
        val title = TextView(context)
        val footer = View(context)

        // Position 0 takes the sport's heading from resources, so the expected text is read
        // through the same context.
        SportViewHolder.setTitle(Sport.TENNIS, layout, title, 0)
        assertEquals(context.getString(R.string.popular_tennis_tournaments), title.text.toString())
        assertEquals(View.VISIBLE, layout.visibility)
        // A different sport at position 1 hides the layout; the title text is not checked again.
        SportViewHolder.setTitle(Sport.SOCCER, layout, title, 1)
        assertEquals(View.GONE, layout.visibility)

        // With a count of 3, index 1 is a middle row and index 2 the last one.
        SportViewHolder.setItemFooter(footer, 1, 3)
        assertEquals(View.GONE, footer.visibility)
        SportViewHolder.setItemFooter(footer, 2, 3)
        assertEquals(View.VISIBLE, footer.visibility)
    }
}
