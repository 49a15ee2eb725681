package com.taltanix.bw.data.models

import com.google.gson.Gson
import com.taltanix.bw.data.enums.IncidentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Incident rows as the match screen reads them: the type code decides the goal flags. */
@RunWith(RobolectricTestRunner::class)
class InfoIncidentTest {
    private fun parse(json: String) = Gson().fromJson(json, InfoIncident::class.java)

    @Test
    fun typeCodeDecidesTheFlags() {
        val ownGoal = parse("""{"min": 12, "pos": 1, "type": ${IncidentType.EXTRA_TIME_OWN_GOAL.value}, "score": [0, 1]}""")
        assertTrue(ownGoal.isOwnGoal)
        assertFalse(ownGoal.isPenalty)
        assertEquals(arrayListOf(0, 1), ownGoal.mainScore)

        val shootout = parse("""{"type": ${IncidentType.SHOOTOUT_MISSED_PENALTY.value}}""")
        assertTrue(shootout.isPenaltyMissed)
        assertFalse(shootout.isOwnGoal)

        // Codes 1 to 3 are the substitution rows, which show the player going off.
        assertEquals(
            listOf(IncidentType.SUBSTITUTION, IncidentType.SUBSTITUTION_OUT, IncidentType.SUBSTITUTION_IN),
            (1..3).map { IncidentType.fromId(parse("""{"type": $it}""").typeOfIncident) }
        )
        assertEquals(null, IncidentType.fromId(999))
    }
}
