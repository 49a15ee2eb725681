package network

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * When the network fails, a GET is answered from the HTTP cache if it holds the response;
 * otherwise the failure goes on to the caller.
 */
class NetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            if (request.method != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            // FORCE_CACHE without a cached copy gives 504.
            if (cached.code == 504) {
                cached.close()
                throw e
            }
            return cached
        }
    }
}
