/*
 * Generic API envelope with an error, a typed result and a success flag, which defaults to false
 * while the other two default to null.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * Represents a response returned by the API.
 */
data class Response<T>(
    @SerializedName("error")
    val error: Any? = null,
    @SerializedName("result")
    val result: T? = null,
    @SerializedName("success")
    val success: Boolean = false
) {
    override fun toString(): String = "Response(error=$error, result=$result, success=$success)"
}
