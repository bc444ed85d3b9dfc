package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * Configuration model for error collection
 */
data class ErrorCollectorConfig(
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
