package app.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/**
 * The app's own clients against the backend stand-in: the live stages of a sport hold the matches
 * its data marks live, and a match fetched by id through the match-detail client carries its
 * teams, score and incidents.
 */
@RunWith(RobolectricTestRunner::class)
class ApiCallsStandInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            BackendStandIn.start()
        }
    }

    @Test
    fun liveStagesAndMatchDetailComeFromTheStandIn() {
        val stages = ApiCalls.primaryService.getLiveStages("en", "soccer", null, null, null)!!.execute().body()!!
        val live = stages.flatMap { it.matches.orEmpty() }
        assertEquals(setOf("m1", "m2"), live.map { it.id }.toSet())
        assertTrue(live.all { it.isLive })

        val match = ApiCalls.secondaryService.getFullMatch(
            "en", "soccer", "m1", null, null, null, null, null, null, null, null, null, null, null, null
        )!!.execute().body()!!
        assertEquals(listOf("Northbridge FC", "Harbour City"), match.teams!!.map { it.teamName })
        assertEquals(listOf(2, 1), match.score)
        assertEquals(listOf("HT", "FT"), match.incident.map { it.periodsKey })
    }
}
