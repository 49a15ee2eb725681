package app.ui3

import retrofit2.Call
import retrofit2.Callback

/**
 * Hands a call of any body type to a MultiHolder of kind 15, the Retrofit callback that passes a
 * 200 body to its listener and the error body to its failure listener.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: MultiHolder) = enqueue(callback as Callback<T>)
