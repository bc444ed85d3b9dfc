/*
 * Builds one shared Retrofit instance lazily on first use and creates service interfaces from it,
 * all using one configured HTTP client.
 */
package io.draderia.sdk

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

internal object NetworkClient {

    private val httpClient by lazy {
        // Application interceptors run in the order they are added, so authentication comes before
        // gzip, retry and user-agent handling.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor)
            .addInterceptor(ModularItemHandler)
            .addInterceptor(GzipRequestBody)
            .addInterceptor(RetryInterceptor)
            .addInterceptor(UserAgentInterceptor)
            .build()
    }

    /**
     * Bodies are converted with GsonProvider.gson, and every service shares httpClient's timeouts
     * and interceptors.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .baseUrl("https://api.sdk-vendor.example")
            .client(httpClient)
            .build()
    }

    internal fun <T : Any> createService(service: KClass<T>): T = retrofit.create(service.java)
}
