package app.network.api

/**
 * A ResponseListener that can also be called as a function; an implementation overrides one of
 * the two, and the other passes on to it.
 */
interface ApiSuccessCallback : ResponseListener, (Any?) -> Unit {
    override fun onSuccess(any: Any?): Unit = invoke(any)

    override fun invoke(value: Any?): Unit = onSuccess(value)
}
