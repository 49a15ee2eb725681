// Left out of the build (see build/excluded-sources.txt): moved here from OddsUtils.kt.
// calculateAlignmentLine is Compose UI's alignment-line placement of a lookahead placeable
// (LookaheadCapablePlaceable.child, measureResult, isShallowPlacing, replace, position), internal
// members that app code cannot reach. enumEntries is the standard library's enum-entries factory;
// its list type (enums.EnumEntriesList) implements the library's sealed EnumEntries, which only the
// library itself can do.
package app.util3

import enums.EnumEntriesList
import errors.ErrorReporter
import layout.AlignmentLine
import layout.HorizontalAlignmentLine
import node.LayoutNode

fun calculateAlignmentLine(layoutNode: LayoutNode, line: AlignmentLine): Int {
    val childOfLookaheadChild = layoutNode.child
    if (childOfLookaheadChild == null) {
        ErrorReporter.fail("Child of $layoutNode cannot be null when calculating alignment line")
        // Thrown in case fail returns normally, so a null child never goes past this point.
        throw NullPointerException()
    }
    // Int.MIN_VALUE means the line is absent. It is returned when the stored value is null or when
    // the child does not report the line.
    var position = Int.MIN_VALUE
    if (layoutNode.measureResult.alignmentLines.containsKey(line)) {
        val value = layoutNode.measureResult.alignmentLines[line] as Int?
        if (value != null) {
            position = value
        }
    } else {
        val positionInChild = childOfLookaheadChild.get(line)
        if (positionInChild != Int.MIN_VALUE) {
            // Place the child once so its offset is known before adding it to the line position
            childOfLookaheadChild.isShallowPlacing = true
            // Both flags are set only around replace() and cleared straight after, so later
            // placements run normally.
            layoutNode.isPlacingForAlignment = true
            layoutNode.replace()
            childOfLookaheadChild.isShallowPlacing = false
            layoutNode.isPlacingForAlignment = false
            position = positionInChild + (
                if (line is HorizontalAlignmentLine) (childOfLookaheadChild.position and 0xffffffffL)
                else (childOfLookaheadChild.position shr 32)
                ).toInt()
        }
    }
    return position
}

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)
