package sdk.data.model.mobile

/**
 * The device's SIMs: the default data SIM apart, the others ordered by slot.
 */
data class MobileSnapshot(
    val telephonyDefaultDataId: Int?,
    val defaultDataSim: SimCard?,
    val simCards: List<SimCard>,
    val isMetered: Boolean?,
    val isCarrierRoaming: Boolean?,
)
