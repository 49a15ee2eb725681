/*
 * Forwards drag-and-drop events to at most one descendant node at a time. dragUpdated picks that
 * child by hit testing and sends it the matching enter, update and exit calls. The other methods
 * just pass events to whichever child is current.
 */
package app.ui.dragscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import app.core.AppConfig
import app.draganddrop.DragAndDropHitTest
import app.geometry.Offsets
import app.ui.FavouriteSportViewHolder
import kotlin.jvm.internal.Ref

internal class DragAndDropNode : Modifier.Node(), TraversableNode, DelegatableNode {

    private var child: DragAndDropNode? = null

    /**
     * Dropping the reference keeps a detached node from forwarding events to a stale child.
     */
    override fun onDetach() {
        child = null
    }

    override val traverseKey: Any
        get() = DragAndDropTraverseKey

    fun hasDropTarget(dragEvent: DragAndDropEvent): Boolean = child?.hasDropTarget(dragEvent) ?: false

    fun dragEntered(dragEvent: DragAndDropEvent) {
        child?.dragEntered(dragEvent)
    }

    fun dragExited(dragEvent: DragAndDropEvent) {
        child?.dragExited(dragEvent)
        // After exit no child is current, so the next dragUpdated searches again.
        child = null
    }

    fun dragUpdated(event: DragAndDropEvent) {
        val currentChild = child
        // Keeps the current child while the pointer's packed x/y stays inside it, which avoids a
        // descendant search on every move.
        val newChild = if (currentChild != null && DragAndDropHitTest.contains(currentChild, Offsets.pack(event.toAndroidDragEvent().x, event.toAndroidDragEvent().y))) {
            currentChild
        } else {
            // The visitor writes any matching descendant into this holder; it stays null when
            // nothing matches or this node is detached.
            val scrollableNode = Ref.ObjectRef<DragAndDropNode>()
            if (isAttached) {
                AppConfig.visitDescendants(this, FavouriteSportViewHolder(scrollableNode, this, event, 4))
            }
            scrollableNode.element
        }

        when {
            // Entering a child from nothing: the child gets enter, then an update at the same
            // position.
            newChild != null && currentChild == null -> {
                newChild.dragEntered(event)
                newChild.dragUpdated(event)
            }
            // The pointer has left every child, so only the old one is told.
            newChild == null && currentChild != null -> {
                currentChild.dragExited(event)
            }
            // Switching children from A to B: B gets enter and update before A gets exit.
            newChild != currentChild -> {
                newChild?.dragEntered(event)
                newChild?.dragUpdated(event)
                currentChild?.dragExited(event)
            }
            // Same child as before, so only an update is sent.
            newChild != null -> {
                newChild.dragUpdated(event)
            }
        }

        // This runs in every case, so the next event compares against the child chosen here.
        child = newChild
    }

    fun dragEnded(dragEvent: DragAndDropEvent) {
        child?.dragEnded(dragEvent)
    }

}
