package app.trackers

/** A tracked state that DispatchTask kind 9 reports to its callbacks. */
open class CallbackHost {
    @JvmField
    var currentState: Any? = null
}
