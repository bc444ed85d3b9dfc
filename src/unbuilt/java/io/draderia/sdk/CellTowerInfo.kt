package io.draderia.sdk

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Cell tower information and its signal measurements
 */
data class CellTowerInfo(
    @SerializedName("additionalPlmns") val additionalPlmns: List<String>? = null,
    @SerializedName("areaCode") val areaCode: Int? = null,
    @SerializedName("arfcn") val arfcn: Int? = null, // Frequency channel
    @SerializedName("asuLevel") val asuLevel: Int? = null,
    @SerializedName("bands") val bands: List<Int>? = null,
    @SerializedName("bandwidth") val bandwidth: Int? = null,
    @SerializedName("bitErrorRate") val bitErrorRate: Int? = null,
    @SerializedName("cellId") val cellId: Long? = null,
    @SerializedName("connectionStatus") val connectionStatus: CellConnectionStatus? = null,
    @SerializedName("cqi") val cqi: Int? = null, // Channel Quality Indicator
    @SerializedName("cqiTableIndex") val cqiTableIndex: Int? = null,
    @SerializedName("csgIdentity") val csgIdentity: Int? = null, // Closed Subscriber Group
    @SerializedName("csgIndicator") val csgIndicator: Boolean? = null,
    @SerializedName("csiCqiReport") val csiCqiReport: List<Int>? = null,
    @SerializedName("csiRsrp") val csiRsrp: Int? = null, // Channel State Information RSRP
    @SerializedName("csiRsrq") val csiRsrq: Int? = null,
    @SerializedName("csiSinr") val csiSinr: Int? = null,
    @SerializedName("ecno") val ecno: Int? = null, // Ec/No ratio
    @SerializedName("homeNodebName") val homeNodebName: String? = null,
    @SerializedName("level") val level: Int? = null,
    @SerializedName("mcc") val mcc: String? = null,
    @SerializedName("mnc") val mnc: String? = null,
    @SerializedName("operatorName") val operatorName: String? = null,
    @SerializedName("operatorShortName") val operatorShortName: String? = null,
    @SerializedName("physicalId") val physicalId: Int? = null,
    @SerializedName("registered") val registered: Boolean? = null,
    @SerializedName("rscp") val rscp: Int? = null, // Received Signal Code Power
    @SerializedName("rsrp") val rsrp: Int? = null, // Reference Signal Received Power
    @SerializedName("rsrq") val rsrq: Int? = null, // Reference Signal Received Quality
    @SerializedName("rssi") val rssi: Int? = null,
    @SerializedName("rssnr") val rssnr: Int? = null, // Reference Signal Signal-to-Noise Ratio
    @SerializedName("signalStrengthDbm") val signalStrengthDbm: Int? = null,
    @SerializedName("ssRsrp") val ssRsrp: Int? = null, // Synchronization Signal RSRP
    @SerializedName("ssRsrq") val ssRsrq: Int? = null,
    @SerializedName("ssSinr") val ssSinr: Int? = null,
    @SerializedName("subscriptionId") val subscriptionId: Int? = null,
    @SerializedName("timestamp") val timestamp: Date? = null,
    @SerializedName("timingAdvance") val timingAdvance: Int? = null,
    @SerializedName("type") val type: CellType
)
