package work

import app.subscriptions.SubscriptionDao
import channels.ItemChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

/**
 * The message actor internals behind SubscriptionDao.send: a message, and the consumer the actor
 * launches when its queue was empty. The consumer takes messages off owner.third and hands each
 * to owner.second until owner.fourth, the count of messages not yet consumed, falls to zero.
 */
open class WorkItem

class WorkItemProcessor(private val owner: SubscriptionDao, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = owner.fourth as AtomicInteger
        val consume = owner.second as suspend (Any?) -> Unit
        do {
            scope.ensureActive()
            consume((owner.third as ItemChannel).receive())
        } while (remaining.decrementAndGet() != 0)
    }
}
