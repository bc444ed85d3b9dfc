/*
 * Gson-mapped list of vendors read from the JSON "vendors" key.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.sfbx.models.Vendor

internal data class VendorList(
    @SerializedName("vendors") var vendors: List<Vendor>
)
