package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.models.Extras

/**
 * Adapter information model
 */
data class Adapter(
    @SerializedName("extras")
    val extras: Extras?,

    @SerializedName("id")
    val id: String,

    @SerializedName("version")
    val version: String?
)
