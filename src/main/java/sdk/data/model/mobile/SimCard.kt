/*
 * Holds one SIM's subscription, roaming, data and radio state together with its cells. The
 * trailing fields default to UNKNOWN, false or empty, so callers may omit them. CellInfoMapper
 * labels NR cells by this card's networkType.
 */
package sdk.data.model.mobile

import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus

data class SimCard(
    val simSlotIndex: Int,
    val subscriptionId: Int,
    val carrierName: String?,
    val mcc: String?,
    val mnc: String?,
    val isEmbedded: Boolean,
    val isDefaultDataSim: Boolean,
    val countryIso: String,
    val dataRoamingEnabled: Boolean?,
    val networkType: NetworkType,
    val cellInfo: List<CellInformation>,
    val dataState: MobileDataState,
    val isDataEnabled: Boolean?,
    val serviceStatus: ServiceStatus = ServiceStatus.UNKNOWN,
    val roaming: Boolean = false,
    val duplexMode: DuplexMode = DuplexMode.UNKNOWN,
    val cellBandwidths: List<Int> = emptyList(),
    val simState: SimState = SimState.UNKNOWN,
)
