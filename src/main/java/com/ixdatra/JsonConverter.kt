/*
 * Converts between JSON and objects through the Gson from GsonProvider; fromMap turns a map into
 * JSON text and parses that text back as the requested class.
 */
package com.ixdatra

import java.lang.reflect.Type
import kotlin.reflect.KClass

internal object JsonConverter {
    fun <T> fromJson(json: String, type: Type): T =
        GsonProvider.getGson().fromJson(json, type)

    inline fun <reified T> fromJson(json: String, clazz: KClass<*>): T =
        fromJson(json, clazz.java)

    inline fun <reified T> fromMap(map: Map<*, *>, clazz: KClass<*>): T {
        val jsonFromMap = toJson(map, Map::class)

        return fromJson(jsonFromMap, clazz)
    }

    /**
     * With no type given, the object's runtime class is used, so Gson does not see generic type
     * arguments.
     */
    fun toJson(obj: Any, type: Type? = null): String =
        GsonProvider.getGson().toJson(obj, type ?: obj::class.java)

    fun toJson(obj: Any, clazz: KClass<*>): String =
        toJson(obj, clazz.java)

    fun toJsonOrNull(obj: Any?, type: Type?): String? =
        obj?.let { toJson(it, type) }
}
