package com.ixdatra.consent.models

import com.google.gson.annotations.SerializedName

/**
 * The user's answer to the consent banner, or one read from an IAB TCF string.
 */
data class ConsentData(
    @SerializedName("granted")
    val isGranted: Boolean,
    @SerializedName("source")
    val source: ConsentSource,
    @SerializedName("iab")
    val iabString: String? = null,
)

enum class ConsentSource { BANNER, IAB }
