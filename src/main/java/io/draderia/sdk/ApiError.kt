package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Error body with a single `message` field.
 */
data class ApiError(
    @SerializedName("message") val message: String?
)
