/*
 * One two-argument function whose behaviour depends on kind. Kinds 0 and 1 compare matches or
 * lineup players, kinds 3 and 4 add an element to a coroutine context, and kinds 6 and 7 fold over
 * ThreadContextElements.
 */
package app.ui

import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailChildLineupsFragment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import coroutines.ThreadState

private typealias r0_2 = kotlinx.coroutines.ThreadContextElement<*>

class SwitchComparatorFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
             0 -> return (p1 as Match).start.compareTo((p2 as Match).start)
             1 -> return MatchDetailChildLineupsFragment.compareGraphicalPosition((p1 as LineupPlayer), (p2 as LineupPlayer))
             2 -> return p1 as Boolean
             3 -> return (p1 as CoroutineContext).plus((p2 as Element))
             4 -> return (p1 as CoroutineContext).plus((p2 as Element))
             5 -> return (p1 as Int) + 1
             6 -> {
                 if (p2 !is r0_2)
                    return p1
                 // A non-Int p1 counts as 1, so it becomes 2. A p1 of 0 returns the element
                 // itself, and a p1 of 2 becomes 3.
                 val value = (p1 as? Int) ?: 1
                 return if (value == 0)
                    p2 else value + 1
             }
             7 -> return (p1 as r0_2?) ?: (p2 as? r0_2)
             else -> return p1 as ThreadState?
        }
    }

}
