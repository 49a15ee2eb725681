package channels

/**
 * The kotlinx.coroutines channel as SubscriptionDao.send (a message actor) offers to it: trySend
 * answers with the item's result, a ClosedResult when the channel is closed, a FailedResult
 * when it can't take the item.
 */
interface ItemChannel {
    fun trySend(item: Any?): Any?

    suspend fun receive(): Any?
}

class ClosedResult(val cause: Throwable?)

class FailedResult
