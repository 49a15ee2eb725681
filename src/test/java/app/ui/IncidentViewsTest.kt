package app.ui

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.api.main.Match
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A match row's score text follows the screen the row is on. */
@RunWith(RobolectricTestRunner::class)
class IncidentViewsTest {

    @Test
    fun scoreTextFollowsTheScreen() {
        val view = TextView(RuntimeEnvironment.getApplication())
        val match = Match().apply {
            overallStatus = 2
            score = arrayListOf(2, 1)
        }
        // The match screen shows both sides, the live list one side, the scores list one side.
        IncidentViews.setScoreText(view, match, 0, ActiveFragmentEnum.DETAIL_MATCH)
        assertEquals("2 - 1", view.text.toString())
        IncidentViews.setScoreText(view, match, 1, ActiveFragmentEnum.LIVE)
        assertEquals("1", view.text.toString())
        IncidentViews.setScoreText(view, match, 0, ActiveFragmentEnum.SCORES)
        assertEquals("2", view.text.toString())
        // A match that has not started shows no score on the scores list.
        match.overallStatus = 0
        IncidentViews.setScoreText(view, match, 0, ActiveFragmentEnum.SCORES)
        assertEquals("", view.text.toString())
    }
}
