/*
 * Lazily builds one shared Retrofit instance and the two service interfaces created from it,
 * keeping each in a private field so later calls reuse it. Building the OkHttp client reads
 * AppConfig.context for its disk cache, so FavouritesLibraryInitializer must have run before the
 * first getter call. Requests pass through a body logger in debug builds, then through
 * NetworkInterceptor. Responses are decoded by the scalars converter before Gson.
 */
package com.mivenix.favourites.api.retrofit

import app.config.AppConfig
import network.NetworkInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.mivenix.favourites.api.retrofit.backend.RetrofitApi
import com.mivenix.favourites.api.retrofit.backend.RetrofitFcm
import com.mivenix.favourites.api.retrofit.backend.api.sportscore.FcmUrl
import com.mivenix.favourites.data.models.core.BuildConfig
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object RetrofitClient {

    @Suppress("MemberVisibilityCanBePrivate")
    const val TIMEOUT: Long = 30

    /**
     * 256 MiB of disk: 1024 * 1024 * 256 = 268,435,456 bytes for cached HTTP responses.
     */
    private const val CACHE_SIZE = 1024 * 1024 * 256L

    private var retrofit: Retrofit? = null
    private var retrofitFcm: RetrofitFcm? = null
    private var retrofitApi: RetrofitApi? = null

    private fun getOkHttpClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()

        if (BuildConfig.DEBUG) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClient.addInterceptor(httpLoggingInterceptor)
        }

        val cacheDir = AppConfig.context.cacheDir
        val cache = Cache(cacheDir, CACHE_SIZE)
        okHttpClient.cache(cache)

        // Ten threads match maxRequests of 10, so every admitted call gets a thread; at most 3 run
        // per host and the rest wait in the dispatcher queue.
        val dispatcher = Dispatcher(Executors.newFixedThreadPool(10))
        dispatcher.maxRequests = 10
        dispatcher.maxRequestsPerHost = 3
        okHttpClient.dispatcher(dispatcher)

        // Connect, read and write each get their own 30-second limit rather than one overall
        // limit.
        okHttpClient.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        okHttpClient.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(TIMEOUT, TimeUnit.SECONDS)

        // Added after the logger, so in debug builds the logger sees each request before
        // NetworkInterceptor does.
        okHttpClient.addInterceptor(NetworkInterceptor())

        return okHttpClient.build()
    }

    // Adds the client identification headers to a request
    private fun addHeaders(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val requestBuilder: Request.Builder = request.newBuilder()
            .header("Client-Platform", "Android")
            .header("Authorization", BuildConfig.AUTHORIZATION)
            .header("Client-App-Id", BuildConfig.APPLICATION_ID)
            .header("Client-App-Version", BuildConfig.VERSION_NAME)
            .header("Client-App-Type", BuildConfig.BUILD_TYPE)
            .method(request.method, request.body)

        return chain.proceed(requestBuilder.build())
    }

    fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            val client: OkHttpClient = getOkHttpClient()

            // Scalars is added first so String and primitive bodies are handled raw; Gson, which
            // accepts any type, handles the rest.
            retrofit = Retrofit.Builder()
                .baseUrl(FcmUrl.BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    fun getRetrofitFcm(): RetrofitFcm {
        if (retrofitFcm == null) {
            // Goes through getRetrofit, so the first call here also builds the shared client.
            retrofitFcm = getRetrofit().create(RetrofitFcm::class.java)
        }

        return retrofitFcm!!
    }

    fun getRetrofitApi(): RetrofitApi {
        if (retrofitApi == null) {
            retrofitApi = getRetrofit().create(RetrofitApi::class.java)
        }

        return retrofitApi!!
    }

}
