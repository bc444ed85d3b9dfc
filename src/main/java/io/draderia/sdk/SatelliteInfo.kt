/*
 * Holds one satellite's reading as a Gson-serialized data class whose JSON keys match the property
 * names.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Only constellation, svid and usedInFix are non-null; every other reading may be absent.
 */
data class SatelliteInfo(
    @SerializedName("azimuth") val azimuth: Float?,
    @SerializedName("basebandCn0DbHz") val basebandCn0DbHz: Float?,
    @SerializedName("carrierFrequencyHz") val carrierFrequencyHz: Float?,
    @SerializedName("cn0DbHz") val cn0DbHz: Float?,
    @SerializedName("constellation") val constellation: GnssConstellation,
    @SerializedName("elevation") val elevation: Float?,
    @SerializedName("hasAlmanac") val hasAlmanac: Boolean?,
    @SerializedName("hasEphemeris") val hasEphemeris: Boolean?,
    @SerializedName("svid") val svid: Int,
    @SerializedName("usedInFix") val usedInFix: Boolean
)
