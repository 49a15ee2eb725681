/*
 * Builds cricket lineup rows with LineupViewModel2.buildPlayerLineup from two player lists of
 * different lengths. It checks that row i pairs the i-th home player with the i-th away player,
 * each with a role name taken from the player's position kind.
 */
package app.viewmodel

import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.player.PlayerType
import com.taltanix.bw.data.models.LineupPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lineups table pairs the two teams row by row; cricket rows carry each player's role. */
@RunWith(RobolectricTestRunner::class)
class LineupViewModel2Test {

    @Test
    fun cricketRowsPairPlayersWithTheirRoles() {
        val viewModel = LineupViewModel2(RuntimeEnvironment.getApplication())
        val home = arrayListOf(
            LineupPlayer(playerId = "h1", playerName = "Home One", jerseyNumber = 7, positionKind = PlayerType.WICKET_KEEPER.id),
            LineupPlayer(playerId = "h2", playerName = "Home Two", jerseyNumber = 9, positionKind = PlayerType.BOWLER.id),
        )
        val away = arrayListOf(LineupPlayer(playerId = "a1", playerName = "Away One", jerseyNumber = 3, positionKind = PlayerType.BATSMAN.id))

        // Two home players and one away player give two rows, so the longer list sets the row
        // count.
        val rows = LineupViewModel2.buildPlayerLineup(viewModel, Sport.CRICKET, home, away)

        assertEquals(2, rows.size)
        assertEquals("h1", rows[0].homeId)
        // The expected role strings are English names for the PlayerType ids.
        assertEquals("Wicket keeper", rows[0].homeType)
        assertEquals("a1", rows[0].awayId)
        assertEquals("Batsman", rows[0].awayType)
        // The shorter side leaves its half of the last row empty.
        assertEquals("Bowler", rows[1].homeType)
        // Past the end of the away list, the row's away fields stay null.
        assertNull(rows[1].awayId)
    }
}
