package app.network.api

/**
 * Receives the parsed body of a successful call, typed; the Java view-model callbacks implement it.
 */
fun interface ApiCallback<T> {
    fun onResult(response: T)
}
