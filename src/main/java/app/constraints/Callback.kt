package app.constraints

/** Told a CallbackHost's state when it changes (DispatchTask kind 9). */
interface Callback {
    fun onStateChanged(state: Any?)
}
