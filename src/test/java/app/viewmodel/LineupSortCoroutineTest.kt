package app.viewmodel

import android.os.Looper
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.player.PlayerType
import com.taltanix.bw.data.models.api.main.Team
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The team page's squad tab: baseball players go to their position group, ordered by shirt number. */
@RunWith(RobolectricTestRunner::class)
class LineupSortCoroutineTest {

    private fun player(id: String, pos: Int, number: String) =
        Team().apply { teamId = id; this.pos = pos; this.number = number }

    @Test
    fun baseballPitchersAreGroupedAndOrderedByShirtNumber() {
        val viewModel = LineupViewModel(RuntimeEnvironment.getApplication())
        val teams = arrayListOf(
            player("p12", PlayerType.PITCHER.id, "12"),
            player("c2", PlayerType.CATCHER.id, "2"),
            player("p3", PlayerType.PITCHER.id, "3"),
            player("pNone", PlayerType.PITCHER.id, "2000"),
        )

        LineupSortCoroutine(Sport.BASEBALL, viewModel, teams).run()
        shadowOf(Looper.getMainLooper()).idle()

        val groups = viewModel.positionLineup.value!!
        // Pitchers fill the first slot, lowest number first; a player without a number comes last.
        assertEquals(listOf("p3", "p12", "pNone"), groups.starters.map { it.teamId })
        assertEquals(listOf("c2"), groups.substitutes.map { it.teamId })
    }
}
