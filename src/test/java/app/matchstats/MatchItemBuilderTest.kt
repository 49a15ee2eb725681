/*
 * Builds rows for one tennis stage with two matches and one empty stage. It then checks the row
 * types, which match object sits in which row, and the last-item flag.
 */
package app.matchstats

import app.matches.adapters.ViewType
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The matches list rows: a stage header, its matches in the sport's row type, then a divider. */
@RunWith(RobolectricTestRunner::class)
class MatchItemBuilderTest {

    @Test
    fun aStageListsItsMatchesAndMarksTheLastBeforeTheDivider() {
        val first = Match(id = "1")
        val second = Match(id = "2")
        val stages = arrayListOf(Stage(stageId = "s", matches = arrayListOf(first, second)), Stage(stageId = "empty", matches = arrayListOf()))

        // The empty stage adds no rows at all, not even a header or a divider, so only four types
        // are expected.
        val items = MatchItemBuilder.buildStageItems(Sport.TENNIS, stages, ActiveFragmentEnum.FAVOURITES)

        assertEquals(
            listOf(ViewType.VIEW_TYPE_STAGE, ViewType.VIEW_TYPE_MATCH_ONLY_TENNIS, ViewType.VIEW_TYPE_MATCH_ONLY_TENNIS, ViewType.VIEW_TYPE_DIVIDER),
            items.map { it.type }
        )
        // Index 2 is the second match row, and assertSame requires the very object that was passed
        // in.
        assertSame(second, items[2].match)
        // buildStageItems sets the flag only on the stage's final match.
        assertTrue(second.isLastItemInList)
        assertFalse(first.isLastItemInList)
    }
}
