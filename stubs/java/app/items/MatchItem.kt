// Stand-in for the marketing SDK's in-app message as app.core.MarketingListener.test (its only
// user) reads it: whether it shows when the app comes to the foreground, and the triggers whose
// event type or event name select it.
package app.items

class MatchItem(val isForeground: Boolean, val triggers: List<Trigger>) {

    class Trigger(private val type: Any, private val event: Event) {
        fun eventType(): Any = type

        fun event(): Event = event
    }

    class Event(private val name: String) {
        fun name(): String = name
    }
}
