package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * Full error request model
 */
data class ErrorRequest(
    @SerializedName("adapter")
    val adapter: Adapter,
    
    @SerializedName("asset")
    val asset: String?,
    
    @SerializedName("client")
    val client: ClientInfo,
    
    @SerializedName("device")
    val device: DeviceInfo,
    
    @SerializedName("stackTrace")
    val stackTrace: String,
    
    @SerializedName("version")
    val version: String
)
