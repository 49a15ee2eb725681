package app.net

import retrofit2.Call
import retrofit2.Callback

/**
 * Hands a call of any body type to a TaggedHolder of kind 26, the Retrofit callback that passes
 * the body on to the listener it wraps.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: TaggedHolder) = enqueue(callback as Callback<T>)
