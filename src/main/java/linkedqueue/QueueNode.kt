package linkedqueue

/** A node of a singly linked queue. */
open class QueueNode {
    @JvmField var next: QueueNode? = null
}
