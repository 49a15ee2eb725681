package standings

import android.graphics.Color
import com.taltanix.bw.data.models.standings.child.Table
import com.taltanix.bw.ui.adapter.recyclerview.SharedStandingsAdapter

/** The standings tab's first row of choices: which kind of table (BaseChildStandingsFragment). */
enum class StandingsLevel1 {
    LEAGUE,
    CONFERENCE,
    DIVISION
}

/** The second row: which games the table counts, or the teams' recent form. */
enum class StandingsLevel2 {
    TOTAL,
    HOME,
    AWAY,
    FORM
}

/**
 * Picks standings tables by their code: the tens give the kind (0 league, 10 conference,
 * 20 division, the codes the tab checks for its buttons) and the units the games counted
 * (0 total, 1 home, 2 away); the form view reads the total tables.
 */
object StandingsUtils {

    fun hasAnyCode(tables: List<Table>, vararg codes: Int): Boolean =
        tables.any { table -> codes.contains(table.code) }

    fun filterTables(tables: List<Table>?, level1: StandingsLevel1, level2: StandingsLevel2): List<Table> {
        val kind = when (level1) {
            StandingsLevel1.LEAGUE -> 0
            StandingsLevel1.CONFERENCE -> 10
            StandingsLevel1.DIVISION -> 20
        }
        val games = when (level2) {
            StandingsLevel2.TOTAL, StandingsLevel2.FORM -> 0
            StandingsLevel2.HOME -> 1
            StandingsLevel2.AWAY -> 2
        }
        return tables?.filter { it.code == kind + games } ?: emptyList()
    }

    /** A legend row: the phase text with its colour ("#aarrggbb"). */
    fun createLegendItem(text: String, color: String): SharedStandingsAdapter.AdapterItem =
        SharedStandingsAdapter.AdapterItem(SharedStandingsAdapter.ViewType.VIEW_TYPE_LEGEND).apply {
            legendText = text
            legendColor = Color.parseColor(color)
        }
}
