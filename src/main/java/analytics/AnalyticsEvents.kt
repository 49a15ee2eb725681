package analytics

/**
 * The source of analytics events for in-app messaging: subscribing registers a listener with
 * [connector] under an origin, and [handle] keeps the latest registration.
 */
class AnalyticsEvents(val connector: EventConnector) {
    var handle: Any? = null
}

/** Registers [listener] for the analytics events of [origin] and returns the registration. */
fun interface EventConnector {
    fun register(origin: String, listener: Any): Any?
}
