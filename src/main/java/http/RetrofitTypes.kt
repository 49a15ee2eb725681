package http

import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Retrofit's call, response and callback, untyped as the merged callbacks (DispatchAdapter) take them. */
typealias RemoteCall = Call<Any?>

typealias HttpResponse = Response<Any?>

typealias ResponseCallback = Callback<Any?>

/** The future Retrofit's CompletableFuture call adapter completes with a response. */
typealias ResponseFuture = CompletableFuture<Any?>

/** Hands a call of any body type to one of the untyped merged callbacks (DispatchAdapter, MultiHolder). */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: ResponseCallback) = enqueue(callback as Callback<T>)
