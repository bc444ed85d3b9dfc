package com.ixdatra

import com.ixdatra.models.Extras

/**
 * Extension function to convert Extras to JSON string
 */
fun Extras.toJson(): String {
    // Serializes with the Gson instance from GsonProvider, not a default one.
    return GsonProvider.getGson().toJson(this)
}
