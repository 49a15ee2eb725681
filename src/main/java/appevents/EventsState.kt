package appevents

import attribution.AttributionIdentity

/**
 * The events waiting to be sent for one key, with who they are attributed to and the app's
 * anonymous device id.
 */
class EventsState(val identity: AttributionIdentity, val anonymousDeviceId: String) {
    val pendingEvents = ArrayList<EventItem>()

    @Synchronized
    fun addEvent(event: EventItem) {
        pendingEvents.add(event)
    }
}
