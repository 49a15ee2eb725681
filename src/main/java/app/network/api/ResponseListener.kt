package app.network.api

/**
 * Receives the parsed body of a successful call. It is also the untyped [ApiCallback] the merged
 * Retrofit callbacks (MultiHolder kind 15) hand a 200 body to, so either name reaches [onSuccess].
 */
fun interface ResponseListener : ApiCallback<Any?> {
    fun onSuccess(any: Any?)

    override fun onResult(response: Any?) = onSuccess(response)
}
