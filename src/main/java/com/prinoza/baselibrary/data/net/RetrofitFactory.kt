package com.prinoza.baselibrary.data.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit APIs of the app's own server. All of them share one OkHttp client.
 *
 * The server is ONE setting: the system property "jalvafen.server" (scheme, host and port, e.g.
 * http://127.0.0.1:8080); without it the production address is used. The APIs live under
 * "<server>/index.php/", and relative image paths under "<server>". The token is not added here:
 * every API takes it as its own form field or query parameter.
 */
class RetrofitFactory private constructor(val baseUrl: String) {

    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {

        /** The system property that names the server. */
        const val SERVER_PROPERTY = "jalvafen.server"

        /** The production server, used when the property is not set. */
        const val DEFAULT_SERVER = "https://app.host.example"

        /** The shared HTTP client (also used for uploads). */
        @JvmStatic
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
        }

        @Volatile
        private var current: RetrofitFactory? = null

        /**
         * The server from the setting, without a trailing slash, e.g. "https://app.host.example".
         */
        @JvmStatic
        fun server(): String {
            val value = System.getProperty(SERVER_PROPERTY)
            return (if (value.isNullOrBlank()) DEFAULT_SERVER else value.trim()).trimEnd('/')
        }

        /**
         * The factory for the server the setting names now; it is built again only when the
         * setting changes, so a test can point the app at a newly started server.
         */
        val instance: RetrofitFactory
            get() {
                val baseUrl = server() + "/index.php/"
                val factory = current
                if (factory != null && factory.baseUrl == baseUrl) {
                    return factory
                }
                synchronized(this) {
                    val again = current
                    if (again != null && again.baseUrl == baseUrl) {
                        return again
                    }
                    return RetrofitFactory(baseUrl).also { current = it }
                }
            }

        /** Same as instance; the repositories use both forms. */
        @JvmName("obtainInstance")
        fun getInstance(): RetrofitFactory = instance
    }
}
