package app.sorting

import com.taltanix.bw.data.models.api.main.Match

/**
 * Orderings picked by kind, as the result lists name them. Kind 2: matches by start time (the
 * yyyyMMddHHmmss start strings compare in time order), earliest first; the stage and team result
 * tabs wrap it in ChainedComparator kind 0 (highlighted first on ties) and reverse the sorted list.
 */
class ScorerComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (kind) {
        2 -> (o1 as Match).start.compareTo((o2 as Match).start)
        else -> throw IllegalArgumentException("No ordering of kind $kind")
    }
}
