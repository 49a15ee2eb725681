/*
 * Works as a traversal callback whose behavior is fixed by the constructor used. The drag-event
 * constructor picks mode 0, which skips detached drag nodes and continues into attached ones. The
 * single-argument constructor picks mode 1, which looks for an enabled scrollable container and
 * records the result in the shared flag.
 */
package app.ui.dragscroll

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversalValue
import kotlin.jvm.internal.Ref

internal class ScrollableNodeVisitor private constructor(
    private val mode: Int,
    private val found: Ref.BooleanRef
) : (Any?) -> Any {

    /**
     * The event and node are accepted but not stored; only the mode and flag are kept.
     */
    constructor(event: DragAndDropEvent, node: DragAndDropNode, found: Ref.BooleanRef) : this(0, found)

    constructor(found: Ref.BooleanRef) : this(1, found)

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                return if (!(p1 as DragAndDropNode).isAttached) {
                    TraversalValue.SkipSubtreeAndContinueTraversal
                } else {
                    found.element = found.element
                    TraversalValue.ContinueTraversal
                }
            }
            else -> {
                // Mode 1 assumes every visited node is a ScrollableContainerNode, so any other
                // type throws ClassCastException.
                val node = p1 as TraversableNode
                // Stops at the first enabled scrollable container
                val hasScrollable = if (!found.element) {
                    (node as ScrollableContainerNode).enabled
                } else {
                    true
                }
                // Once found is true it stays true, and every later call returns false without
                // checking the node.
                found.element = hasScrollable
                return !hasScrollable
            }
        }
    }
}
