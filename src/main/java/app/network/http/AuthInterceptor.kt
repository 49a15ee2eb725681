package app.network.http

import app.core.UserSession
import app.network.api.ApiType
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client headers to the requests of the app's own backends; the quiz service takes its
 * key in the query instead. The user services also get the signed-in user's access token.
 */
class AuthInterceptor(private val apiType: ApiType) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (apiType == ApiType.QUIZ) return chain.proceed(request)
        val builder = request.newBuilder()
            .header("Client-Platform", "Android")
            .header("Accept", "application/json")
        val token = UserSession.accessToken
        if (apiType == ApiType.USER && token != null) builder.header("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }
}
