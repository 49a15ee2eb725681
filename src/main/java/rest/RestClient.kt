package rest

import okhttp3.Call
import okhttp3.HttpUrl
import retrofit2.CallAdapter
import retrofit2.Converter
import java.util.concurrent.Executor

/**
 * Retrofit's client and platform internals (package-private in Retrofit) as SubscriptionDao.build
 * (a Retrofit builder) puts them together: the built client with its call factory, base URL,
 * converter and call-adapter factories and callback executor; the platform's defaults.
 */
class RestClient(
    val callFactory: Call.Factory,
    val baseUrl: HttpUrl,
    val converterFactories: List<Any?>,
    val callAdapterFactories: List<Any?>,
    val callbackExecutor: Executor?,
)

object RestPlatform {
    /** No platform executor on the JVM side: callbacks run on the calling thread. */
    val callbackExecutor: Executor? = null

    val defaults = Defaults()

    class Defaults {
        fun callAdapterFactories(callbackExecutor: Executor?): List<CallAdapter.Factory> = emptyList()

        fun converterFactories(): List<Converter.Factory> = emptyList()
    }
}

/** Retrofit's built-in converters, placed first in every client; handles no types itself here. */
class DefaultConverter(private val kind: Int) : Converter.Factory()
