/*
 * Builds one PlayByPlay with period number 2 and period type "QUARTER", then checks the title
 * getPlayByPlayTitle gives for basketball and baseball, using the Robolectric application context
 * for its strings.
 */
package com.taltanix.bw.data.models

import com.mivenix.favourites.data.enums.Sport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The heading of a play-by-play period: the ordinal and the backend's period type as a title. */
@RunWith(RobolectricTestRunner::class)
class PlayByPlayTest {

    @Test
    fun periodHeadingPutsTheOrdinalWhereTheSportReadsIt() {
        val context = RuntimeEnvironment.getApplication()
        val play = PlayByPlay(null, null, null, 2, "QUARTER")
        assertEquals("2nd Quarter", getPlayByPlayTitle(context, Sport.BASKETBALL, play))
        assertEquals("Extra inning 2nd", getPlayByPlayTitle(context, Sport.BASEBALL, play.copy(periodType = "extra_inning")))
        // With no period type, the baseball title still keeps the leading space before the
        // ordinal.
        assertEquals(" 2nd", getPlayByPlayTitle(context, Sport.BASEBALL, play.copy(periodType = null)))
    }
}
