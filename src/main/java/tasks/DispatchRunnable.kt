package tasks

import app.subscriptions.SubscriptionDao
import engine.ResourceWeakReference
import java.lang.ref.ReferenceQueue

/**
 * Glide's active-resources clean-up loop (SubscriptionDao's executor runs it): takes each
 * collected reference off the queue in owner.third and hands it to owner.cleanupReference.
 */
class DispatchRunnable(private val kind: Int, private val owner: SubscriptionDao) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val queue = owner.third as ReferenceQueue<Any?>
        while (true) {
            try {
                owner.cleanupReference(queue.remove() as ResourceWeakReference)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return
            }
        }
    }
}
