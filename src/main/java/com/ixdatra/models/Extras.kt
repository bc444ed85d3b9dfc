package com.ixdatra.models

/**
 * Partner settings from the remote config, keyed by name; serialized with Gson as a JSON object.
 */
class Extras(values: Map<String, Any?> = emptyMap()) : HashMap<String, Any?>(values) {
    fun getBoolean(key: String): Boolean? = get(key) as? Boolean
}
