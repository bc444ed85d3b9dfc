/*
 * Creates one shared default Gson lazily on first use and returns it.
 */
package com.ixdatra

import com.google.gson.Gson

object GsonProvider {
    private val instance by lazy { Gson() }

    fun getGson(): Gson = instance
}
