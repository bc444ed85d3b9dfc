/*
 * Gson request body that sends consent data together with the asset and uid, each under the same
 * JSON key.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.models.ConsentData

data class ConsentRequest(
    @SerializedName("asset")
    val asset: String,
    @SerializedName("consent")
    val consent: ConsentData,
    @SerializedName("uid")
    val uid: String,
)
