package io.draderia.sdk

/** One subscription's SIM as SimInfoProvider reads it. */
data class SimInfo(
    val carrierName: String?,
    val simCountryIso: String?,
    val isEmbedded: Boolean?,
    val mcc: String?,
    val mnc: String?,
    val networkCountryIso: String?,
    val isDefault: Boolean,
    val isRoaming: Boolean?,
    val simSlotIndex: Int,
    val simState: SimState,
    val subscriptionId: Int,
)
