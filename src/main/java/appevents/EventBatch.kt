package appevents

/**
 * Events read back in one go, grouped by the key they were logged under; TaggedHolder.addEvents
 * routes each group to its key's state.
 */
class EventBatch {
    val events = HashMap<AccessTokenAppIdPair, MutableList<EventItem>>()
}
