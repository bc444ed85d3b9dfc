/*
 * Builds one shared Retrofit instance with a plain OkHttp client and Gson, then makes typed
 * service proxies from it.
 */
package com.ixdatra

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

/**
 * Creates the Retrofit services of the Ixdatra API at [Settings.baseUrl].
 */
internal object ModularItemContinuation {
    /**
     * Lazy, so Settings.baseUrl is read once, at the first create call.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Settings.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .build()
    }

    /**
     * Retrofit takes a Java Class, hence service.java.
     */
    fun <T : Any> create(service: KClass<T>): T = retrofit.create(service.java)
}
