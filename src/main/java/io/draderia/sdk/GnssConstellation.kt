/*
 * Lists satellite navigation constellations, each with a numeric code and a Gson name equal to the
 * constant's name.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

enum class GnssConstellation(val code: Int) {
    @SerializedName("UNKNOWN")
    UNKNOWN(0),

    @SerializedName("GPS")
    GPS(1),

    @SerializedName("SBAS")
    SBAS(2),

    @SerializedName("GLONASS")
    GLONASS(3),

    @SerializedName("QZSS")
    QZSS(4),

    @SerializedName("BEIDOU")
    BEIDOU(5),

    @SerializedName("GALILEO")
    GALILEO(6),

    @SerializedName("IRNSS")
    IRNSS(7);

    companion object {
        /**
         * Codes that match no entry, such as 9, map to UNKNOWN rather than null.
         */
        fun fromCode(code: Int): GnssConstellation = entries.firstOrNull { it.code == code }
            ?: UNKNOWN
    }
}
