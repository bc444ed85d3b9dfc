package com.ixdatra.consent.models

import com.google.gson.annotations.SerializedName

/**
 * Texts of the consent banner, served per asset and locale.
 */
data class ConsentSettings(
    @SerializedName("message")
    val message: String?,
    @SerializedName("allowText")
    val allowText: String?,
    @SerializedName("denyText")
    val denyText: String?,
)
