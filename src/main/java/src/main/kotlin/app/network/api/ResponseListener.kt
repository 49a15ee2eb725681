package app.network.api

/**
 * Receives the parsed body of a successful call.
 */
fun interface ResponseListener {
    fun onSuccess(any: Any?)
}
