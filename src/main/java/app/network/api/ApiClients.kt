/*
 * Builds the app's Retrofit services once, each on its own OkHttpClient. Every client shares the
 * same cache directory, timeouts and logging. Each service then differs only in base URL, ApiType
 * and, for match details, its Gson setup.
 */
package app.network.api

import app.api.ApiService
import app.api.CommentService
import app.api.UserApi
import app.config.AppConfig
import app.core.UserSession
import app.logging.HttpLogger
import app.network.http.AuthInterceptor
import app.network.http.DiskCache
import app.remoteconfig2.RemoteConfigs
import com.google.gson.GsonBuilder
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.io.deserializer.GetMatchDetailDeserializer
import com.taltanix.bw.root.data.constants.RootConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * All clients are built together when ApiClients is first accessed, so AppConfig must already
 * hold a context by then.
 */
object ApiClients {

    // ---------------------------------------------------------------------------------------------
    // MAIN API
    // ---------------------------------------------------------------------------------------------
    val mainApi: ApiService = run {
        // Standard service on the main base URL with a plain Gson converter.
        Retrofit.Builder()
            .apply {
                baseUrl(RootConfig.BASE_API_URL)

                client(
                    createRetrofit(
                        enableHeaders = true,
                        apiType = ApiType.MAIN
                    )
                )

                addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().create()
                    )
                )
            }
            .build()
            .create(ApiService::class.java)
    }


    // ---------------------------------------------------------------------------------------------
    // MATCH DETAIL API
    // ---------------------------------------------------------------------------------------------
    val matchDetailApi: ApiService = run {
        // Uses the same endpoint and ApiType as mainApi, but its Gson parses Match through
        // GetMatchDetailDeserializer, so match-detail responses can be shaped differently.
        Retrofit.Builder()
            .apply {
                baseUrl(RootConfig.BASE_API_URL)

                client(
                    createRetrofit(
                        enableHeaders = true,
                        apiType = ApiType.MAIN
                    )
                )

                val gson = GsonBuilder()
                    .registerTypeAdapter(
                        Match::class.java,
                        GetMatchDetailDeserializer()
                    )
                    .create()

                addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
            }
            .build()
            .create(ApiService::class.java)
    }


    // ---------------------------------------------------------------------------------------------
    // QUIZ API
    // ---------------------------------------------------------------------------------------------
    val quizApi: ApiService = run {
        // Same base URL as mainApi, but tagged ApiType.QUIZ, so AuthInterceptor can treat quiz
        // calls differently.
        Retrofit.Builder()
            .apply {
                baseUrl(RootConfig.BASE_API_URL)

                client(
                    createRetrofit(
                        enableHeaders = true,
                        apiType = ApiType.QUIZ
                    )
                )

                addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().create()
                    )
                )
            }
            .build()
            .create(ApiService::class.java)
    }


    // ---------------------------------------------------------------------------------------------
    // USER API
    // ---------------------------------------------------------------------------------------------
    val userApi: UserApi = run {
        // Uses the separate user-account base URL and ApiType.USER.
        Retrofit.Builder()
            .apply {
                baseUrl(RootConfig.BASE_USER_ACCOUNT_URL)

                client(
                    createRetrofit(
                        enableHeaders = false,
                        apiType = ApiType.USER
                    )
                )

                addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().create()
                    )
                )
            }
            .build()
            .create(UserApi::class.java)
    }


    // ---------------------------------------------------------------------------------------------
    // GRAPHQL API
    // ---------------------------------------------------------------------------------------------
    val graphQlApi: CommentService = run {

        // Fills the session config from the remote JSON only when nothing is set yet, so an
        // existing session config wins.
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(
                RemoteConfigs.getUserConfig()
            )
        }

        // Falls back to a default UserConfig when the remote JSON is missing or cannot be parsed,
        // so the `!!` below cannot throw.
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig()
        }

        Retrofit.Builder()
            .apply {
                // The GraphQL base URL comes from the user config, with a fixed fallback when the
                // config has no URL.
                baseUrl(
                    UserSession.userConfig!!.url?.baseGraphQlUrl ?: "https://address"
                )

                // Shares ApiType.USER with userApi, so both receive the same treatment from
                // AuthInterceptor.
                client(
                    createRetrofit(
                        enableHeaders = false,
                        apiType = ApiType.USER
                    )
                )

                addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().create()
                    )
                )
            }
            .build()
            .create(CommentService::class.java)
    }


    // ---------------------------------------------------------------------------------------------
    // OKHTTP CONFIGURATION
    // ---------------------------------------------------------------------------------------------
    fun createRetrofit(
        enableHeaders: Boolean,
        apiType: ApiType
    ): OkHttpClient =
        OkHttpClient.Builder().apply {

            // Each call builds a fresh client and DiskCache, so every service holds its own cache
            // object over the same app cache directory. This line needs AppConfig.context to be
            // set already.
            cache(DiskCache(AppConfig.context.applicationContext.cacheDir))

            // Connect, read and write limits are each 30 seconds per call.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)

            // A network interceptor sees traffic after redirects and cache handling, but level
            // NONE keeps it from logging anything.
            addNetworkInterceptor(
                HttpLoggingInterceptor(HttpLogger(4)).apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )

            // As an application interceptor, AuthInterceptor runs once per call, before any
            // redirects or retries.
            addInterceptor(
                AuthInterceptor(apiType)
            )
        }.build()
}
