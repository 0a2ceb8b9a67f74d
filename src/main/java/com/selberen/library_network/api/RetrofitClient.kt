package com.selberen.library_network.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selberen.library_network.api.adapter.DoubleTypeAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit services on OkHttp, with a Gson converter and an RxJava2 call adapter, so
 * service methods may return Observable, Single or a plain Call.
 *
 * When the Java system property [BASE_URL_PROPERTY] ("app.base.url") is set, it replaces the base
 * URL of every client built here, so tests can point the whole app at a local server; otherwise
 * the URL given by the caller is used as it is.
 */
object RetrofitClient {

    /**
     * Tests set this key to redirect traffic, so renaming it breaks them.
     */
    const val BASE_URL_PROPERTY = "app.base.url"

    /**
     * Shared by every client; Double values (boxed or primitive) go through DoubleTypeAdapter.
     */
    private val gson: Gson by lazy {
        // Gson picks adapters by exact type, so double fields and Double fields each need their
        // own registration.
        GsonBuilder()
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
            .create()
    }

    /**
     * Creates a service with OkHttp's default timeouts. [addHttpClientConfig] receives the OkHttp
     * builder before it is built, e.g. to add interceptors.
     */
    fun <T> createApi(
        baseUrl: String,
        clazz: Class<T>,
        addHttpClientConfig: (OkHttpClient.Builder) -> Unit
    ): T {
        val builder = OkHttpClient.Builder()
        // The callback runs last, so its settings win over anything set on the builder before it.
        addHttpClientConfig(builder)
        // Each call builds a new OkHttpClient; the only thing services share is the Gson instance.
        return createRetrofit(baseUrl, builder.build()).create(clazz)
    }

    /**
     * Creates a service whose connect, read and write timeouts are given in seconds.
     */
    fun <T> createApiByTimeout(
        baseUrl: String,
        clazz: Class<T>,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        addHttpClientConfig: (OkHttpClient.Builder) -> Unit
    ): T {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        // The callback runs after the timeouts are set, so it can still override them.
        addHttpClientConfig(builder)
        return createRetrofit(baseUrl, builder.build()).create(clazz)
    }

    private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // The system property wins over the caller's URL, read anew for each client.
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: baseUrl
        // Retrofit rejects a base URL whose path does not end in "/", and that applies to the
        // property value too.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
