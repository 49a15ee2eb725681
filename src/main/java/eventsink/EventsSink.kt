package eventsink

/**
 * Receives a batch of events as one string, which may be null.
 */
interface EventsSink {
    fun onEvents(events: String?)
}
