/*
 * Provides one Comparator<Any> whose mode picks one of fourteen orderings for unrelated types:
 * pending reports and cache entries by timestamp, files by modification time or name, byte arrays,
 * pairs, match items, team rows and fixed labels. Each mode casts both arguments to its type, so a
 * list holding anything else throws ClassCastException. Modes above 13 or below 0 defer to
 * ComparatorFunction.function and use its Number result as an Int.
 */
package app.sorting

import app.cache.CachedEntry
import app.config.SortConfig
import app.crash.ErrorTracker
import app.data.NamedEntry
import app.data.NamedItem
import app.functions.ComparatorFunction
import app.instrument.PendingReport
import app.items.MatchItem
import app.ordering.SortableItem
import app.rows.TeamRow
import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailChildLineupsFragment
import java.io.File

class MultiComparator(@JvmField val mode: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (mode) {
            0 -> {
                val a = o1 as PendingReport
                val b = o2 as PendingReport
                // While ErrorTracker blocks ReportSender, every pair compares equal, so a stable
                // sort keeps the input order. An error inside the comparison is reported and also
                // yields 0.
                if (ErrorTracker.isBlocked(ReportSender::class.java)) return 0
                try {
                    // Newest first; entries without a timestamp come first
                    val first = a.timestamp ?: return if (b.timestamp == null) 0 else -1
                    val second = b.timestamp ?: return 1
                    // Larger timestamps sort earlier: a at 200 and b at 100 give -1, which puts a
                    // first.
                    return if (second < first) -1 else if (second == first) 0 else 1
                } catch (e: Throwable) {
                    ErrorTracker.handleThrowable(e, ReportSender::class.java)
                    return 0
                }
            }
            1 -> {
                val a = o1 as PendingReport
                val b = o2 as PendingReport
                // Newest first; entries without a timestamp come first
                val first = a.timestamp ?: return if (b.timestamp == null) 0 else -1
                val second = b.timestamp ?: return 1
                return if (second < first) -1 else if (second == first) 0 else 1
            }
            2 -> {
                val a = o1 as Pair<Number, Number>
                val b = o2 as Pair<Number, Number>
                // Orders pairs by ascending span, second minus first. For example, (3,10) has span
                // 7 and (5,8) has span 3, giving 4, so (5,8) sorts first.
                return (a.second.toInt() - a.first.toInt()) - (b.second.toInt() - b.first.toInt())
            }
            3 -> {
                val a = o1 as CachedEntry
                val b = o2 as CachedEntry
                // Newest first; entries without a timestamp come first
                val first = a.timestamp ?: return if (b.timestamp == null) 0 else -1
                val second = b.timestamp ?: return 1
                return if (second < first) -1 else if (second == first) 0 else 1
            }
            4 -> {
                val a = o1 as File
                val b = o2 as File
                // Most recently modified first
                return b.lastModified().compareTo(a.lastModified())
            }
            5 -> {
                val a = o1 as NamedEntry
                val b = o2 as NamedEntry
                // Each NamedEntry must also be a NamedItem. Names compare by String.compareTo, so
                // case matters.
                return (a as NamedItem).name.compareTo((b as NamedItem).name)
            }
            6 -> {
                val a = o1 as SortableItem
                val b = o2 as SortableItem
                return a.key.compareTo(b.key)
            }
            7 -> {
                val a = o1 as File
                val b = o2 as File
                // Reverse name order
                return b.name.compareTo(a.name)
            }
            8 -> {
                val a = o1 as File
                val b = o2 as File
                // Only the first SortConfig.prefixLength characters count, so files sharing that
                // prefix tie. A shorter name makes substring throw.
                return a.name.substring(0, SortConfig.prefixLength)
                    .compareTo(b.name.substring(0, SortConfig.prefixLength))
            }
            9 -> {
                return MatchDetailChildLineupsFragment.compareByPosition(o1 as LineupPlayer, o2 as LineupPlayer)
            }
            10 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray
                // Shorter arrays sort first regardless of content. Equal-length arrays order by
                // the first differing byte as signed values, so [1, -1] comes before [1, 1] with
                // result -2.
                if (a.size != b.size) return a.size - b.size
                for (i in a.indices) {
                    if (a[i] != b[i]) return (a[i] - b[i])
                }
                return 0
            }
            11 -> {
                val a = o1 as MatchItem
                val b = o2 as MatchItem
                return when {
                    // Pinned items lead; when both or neither are pinned, the sortInfo().order()
                    // values decide.
                    a.isPinned() && !b.isPinned() -> -1
                    b.isPinned() && !a.isPinned() -> 1
                    else -> a.sortInfo().order().compareTo(b.sortInfo().order())
                }
            }
            12 -> {
                val a = o1 as TeamRow
                val b = o2 as TeamRow
                val scoreA = a.info.stats.score
                val scoreB = b.info.stats.score
                // Sorts by ascending score, and equal scores are broken by name.
                if (scoreA == scoreB) {
                    return a.name().compareTo(b.name())
                } else {
                    return scoreA.compareTo(scoreB)
                }
            }
            13 -> {
                val a = o1 as String
                val b = o2 as String
                // "Global" first, then "Prize"; "Other" last
                if (a == "Global") return -1
                if (b == "Global") return 1
                if (a == "Prize") return -1
                if (b == "Prize") return 1
                if (a == "Other") return 1
                if (b == "Other") return -1
                // Strings other than the three labels compare equal, so a stable sort keeps them
                // in input order.
                return 0
            }
            else -> return (ComparatorFunction.function.invoke(o1, o2) as Number).toInt()
        }
    }
}
