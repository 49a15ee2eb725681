/*
 * Puts many Comparator orderings in one class, chosen by kind. Most kinds first ask delegate,
 * another comparator, and use a field of the compared objects only to break its ties, so instances
 * can be chained. Kind 7 orders MaterialButtons by state and group position, kind 8 uses
 * priorities from a PriorityAccessor, and kind 9 uses positions in a Sport list. The delegate and
 * both arguments must have the types the chosen branch casts to, or compare throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.api.main.shared.TopScorer
import com.taltanix.bw.data.models.api.main.tvchannel.TvChannelList
import com.mivenix.favourites.data.enums.Sport
import app.ui.PriorityAccessor
import androidx.compose.ui.node.LayoutNode

@Suppress("UNCHECKED_CAST")
class ChainedComparator(private val kind: Int, private val delegate: Any?) : java.util.Comparator<Any> {

    /**
     * Wrapping a plain comparator selects kind 10, which breaks ties between SemanticsNodes by
     * their layout nodes' z-order.
     */
    constructor(delegate: Comparator<*>) : this(10, delegate)

    override fun compare(p0: Any, p1: Any): Int {
        when (kind) {
            0 -> {
                val comparison = (delegate as Comparator<Any>).compare(p0, p1)
                    if (comparison == 0) {
                        // The arguments are swapped, so the tie-break is descending: a larger
                        // highlighted value sorts first.
                        return ((p1 as Match).highlighted).compareTo((p0 as Match).highlighted)
                    }
                    return comparison
            }
            1 -> {
                val previous = delegate as ChainedComparator
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    // compareValues sorts ascending by stageOrder and places a null stageOrder
                    // before any value.
                    return compareValues((p0 as Stage).stageOrder, (p1 as Stage).stageOrder)
                }
                return comparison
            }
            2 -> {
                val previous = delegate as CompositeComparator
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    // The swapped arguments sort popular stages ahead of the rest when delegate
                    // reports a tie.
                    return ((p1 as Stage).isPopular).compareTo((p0 as Stage).isPopular)
                }
                return comparison
            }
            3 -> {
                val previous = delegate as Comparator<Any>
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    // The swapped arguments give descending team names, so a null name, which
                    // compareValues treats as smallest, ends up last.
                    return compareValues((p1 as Team).teamName, (p0 as Team).teamName)
                }
                return comparison
            }
            4 -> {
                val previous = delegate as Comparator<Any>
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    // Kinds 4, 5 and 6 are identical: ties go to the lower ranking first.
                    return ((p0 as TopScorer).ranking).compareTo((p1 as TopScorer).ranking)
                }
                return comparison
            }
            5 -> {
                val previous = delegate as Comparator<Any>
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    return ((p0 as TopScorer).ranking).compareTo((p1 as TopScorer).ranking)
                }
                return comparison
            }
            6 -> {
                val previous = delegate as Comparator<Any>
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    return ((p0 as TopScorer).ranking).compareTo((p1 as TopScorer).ranking)
                }
                return comparison
            }
            7 -> {
                // checked state first, then pressed state, then position in the group
                var order = (p0 as MaterialButton).isChecked.compareTo((p1 as MaterialButton).isChecked)
                if (order == 0) {
                    // Both keys are Booleans, where false is below true, so unchecked and
                    // unpressed buttons come before checked and pressed ones.
                    order = p0.isPressed.compareTo(p1.isPressed)
                    if (order == 0) {
                        val group = delegate as MaterialButtonToggleGroup
                        order = group.indexOfChild(p0).compareTo(group.indexOfChild(p1))
                    }
                }
                return order
            }
            8 -> {
                val ranking = delegate as PriorityAccessor
                // The priority difference is the result, so priorities 3 and 5 give -2; equal
                // priorities fall back to the class name, which keeps the order stable across
                // types.
                val comparison = ranking.getPriority(p0) - ranking.getPriority(p1)
                if (comparison == 0) {
                    return p0.javaClass.name.compareTo(p1.javaClass.name)
                }
                return comparison
            }
            9 -> {
                // sports missing from the list are sorted last
                val sports = delegate as ArrayList<Sport?>
                val index0 = sports.indexOf(((p0 as TvChannelList).sport))
                val found0 = if (index0 < 0) null else index0
                val index1 = sports.indexOf(((p1 as TvChannelList).sport))
                val found1 = if (index1 < 0) null else index1
                // An index of -1 becomes Int.MAX_VALUE; with a list of [A, B], sport B gets 1,
                // while an unlisted sport gets Int.MAX_VALUE and sorts after both.
                val position0 = if (found0 == null) Int.MAX_VALUE else found0
                val position1 = if (found1 == null) Int.MAX_VALUE else found1
                return compareValues(position0, position1)
            }
            10 -> {
                val previous = delegate as Comparator<Any>
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    val first = ((p0 as SemanticsNode).layoutNode)
                    val second = ((p1 as SemanticsNode).layoutNode)
                    return LayoutNode.ZComparator.compare(first, second)
                }
                return comparison
            }
            else -> {
                val previous = delegate as ChainedComparator
                val comparison = previous.compare(p0, p1)
                if (comparison == 0) {
                    // The final tie-break is ascending node id.
                    return ((p0 as SemanticsNode).id).compareTo((p1 as SemanticsNode).id)
                }
                return comparison
            }
        }
    }
}
