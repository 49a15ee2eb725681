package network

import app.dispatch.DispatchAdapter
import app.network.api.ResponseListener
import retrofit2.Callback

/**
 * The Retrofit callback the favourite teams call is enqueued with: DispatchAdapter kind 26, which
 * hands the answer's body to the listener (null when the call failed).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> ResponseCallback(listener: ResponseListener): Callback<T> = DispatchAdapter(26, listener) as Callback<T>
