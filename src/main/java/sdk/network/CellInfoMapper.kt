/*
 * Turns platform cell records into CellInformation rows for one SIM. Each row keeps the radio
 * name, registration, signal in dBm, channel and physical id. dBm becomes null when it is
 * UNAVAILABLE or Int.MAX_VALUE, and the ids become null when UNAVAILABLE. Cell kinds not listed
 * are dropped.
 */
package sdk.network

import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellIdentityNr
import sdk.data.enums.mobile.NetworkType
import sdk.data.model.mobile.CellInformation
import sdk.data.model.mobile.SimCard

/**
 * Maps the modem's cells to CellInformation; an NR cell seen by a SIM on LTE is an NSA secondary
 * cell ("NR_NSA").
 */
object CellInfoMapper {
    /**
     * For example, an LTE cell at -95 dBm with EARFCN 1300 and PCI 7 becomes
     * CellInformation("LTE", registered, -95, 1300, 7).
     */
    fun mapCellInfo(simCard: SimCard, cells: List<CellInfo>): MutableList<CellInformation> =
        cells.mapNotNull { cell ->
            val dbm = cell.cellSignalStrength.dbm.takeIf { it != CellInfo.UNAVAILABLE && it != Int.MAX_VALUE }
            // CDMA cells carry no channel or id, so arfcn and pci keep their null defaults.
            when (cell) {
                is CellInfoLte -> CellInformation("LTE", cell.isRegistered, dbm,
                    cell.cellIdentity.earfcn.valid(), cell.cellIdentity.pci.valid())
                is CellInfoNr -> {
                    val identity = cell.cellIdentity as CellIdentityNr
                    // The label follows the SIM's networkType, not the cell: on an LTE SIM, even a
                    // registered NR cell is NR_NSA.
                    val type = if (simCard.networkType == NetworkType.LTE) "NR_NSA" else "NR"
                    CellInformation(type, cell.isRegistered, dbm, identity.nrarfcn.valid(), identity.pci.valid())
                }
                is CellInfoWcdma -> CellInformation("WCDMA", cell.isRegistered, dbm, cell.cellIdentity.uarfcn.valid(), cell.cellIdentity.psc.valid())
                is CellInfoGsm -> CellInformation("GSM", cell.isRegistered, dbm, cell.cellIdentity.arfcn.valid(), cell.cellIdentity.bsic.valid())
                is CellInfoTdscdma -> CellInformation("TDSCDMA", cell.isRegistered, dbm, cell.cellIdentity.uarfcn.valid(), cell.cellIdentity.cpid.valid())
                is CellInfoCdma -> CellInformation("CDMA", cell.isRegistered, dbm)
                else -> null
            }
        }.toMutableList()

    private fun Int.valid(): Int? = takeIf { it != CellInfo.UNAVAILABLE }
}
