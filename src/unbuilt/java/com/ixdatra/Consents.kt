/*
 * Gson model holding the consentables and vendors lists, read from the JSON keys of the same
 * names.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.sfbx.models.Consentable
import com.ixdatra.consent.sfbx.models.Vendor

internal data class Consents(
    @SerializedName("consentables")
    val consentables: List<Consentable>,

    @SerializedName("vendors")
    val vendors: List<Vendor>
)
