package io.draderia.sdk

import com.google.gson.Gson
import java.lang.reflect.Type

/** The SDK's JSON encoding of stored values. */
object JsonCodec {
    private val gson = Gson()

    fun encode(value: Any?, type: Type): String = gson.toJson(value, type)

    fun decode(json: String, type: Type): Any? = gson.fromJson(json, type)
}
