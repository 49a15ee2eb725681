package streams

import app.rx.operators.EventsDelegate

/** Starts a subscription that forwards events to [subscriber]. */
interface FeedbackClickListener {
    fun subscribe(subscriber: EventsDelegate)
}
