package appevents

import java.io.Serializable

/**
 * One logged app event, by name; implicit events are the ones the app logs on its own.
 */
class EventItem(val name: String, val isImplicit: Boolean) : Serializable
