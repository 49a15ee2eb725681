package app.sorting

import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team

/**
 * Orderings picked by kind, as their callers name them.
 * Kind 2: matches by start time (the yyyyMMddHHmmss start strings compare in time order), earliest
 * first; the stage and team result tabs wrap it in ChainedComparator kind 0 (highlighted first on
 * ties) and reverse the sorted list.
 * Kinds 15 to 25: a team's participants (LineupSortCoroutine's squad groups) by shirt number
 * ascending; a participant without a number keeps the model's default "2000" and so comes last,
 * as does a number that is not numeric.
 */
class ScorerComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (kind) {
        2 -> (o1 as Match).start.compareTo((o2 as Match).start)
        in 15..25 -> shirtNumber(o1 as Team).compareTo(shirtNumber(o2 as Team))
        else -> throw IllegalArgumentException("No ordering of kind $kind")
    }

    private fun shirtNumber(team: Team): Int = team.number.trim().toIntOrNull() ?: Int.MAX_VALUE
}
