/*
 * Builds the ConsentApi on the first getApi call and returns that same instance on every later
 * call.
 */
package com.ixdatra

internal object ConsentApiProvider {
    private val apiLazy = lazy { createApi() }

    private fun createApi(): ConsentApi = ModularItemContinuation.create(ConsentApi::class)

    fun getApi(): ConsentApi = apiLazy.value
}
