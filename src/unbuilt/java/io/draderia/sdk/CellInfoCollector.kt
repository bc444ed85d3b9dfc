/*
 * Gathers cell tower records from Android telephony, once per subscription or once without an id.
 * Each pass maps allCellInfo entries to CellTowerInfo records and adds connection status,
 * registration, time and subscription id. Records built from the current signal strengths fill in
 * when that list is empty or holds no NR cell.
 */
package io.draderia.sdk

import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SubscriptionInfo
import android.telephony.TelephonyManager
import java.util.Date

object CellInfoCollector {
    private suspend fun collectCellInfos(
        telephonyManager: TelephonyManager,
        subscriptionId: Int?
    ): List<CellTowerInfo> {
        // An exception from allCellInfo and a null result both become an empty list, which sends
        // this pass to the signal-strength path.
        val cellInfos =
            kotlin.runCatching { telephonyManager.allCellInfo }.getOrNull().orEmpty()
        if (cellInfos.isEmpty()) {
            // These signal-strength records are returned without the NR-only filter used further
            // down.
            return getSignalStrengths(telephonyManager, subscriptionId)
        }

        // Cells that toCellRecord cannot map are dropped, and the fields taken from the CellInfo
        // itself are set on a copy.
        val baseRecords = cellInfos.mapNotNull { cellInfo ->
            toCellRecord(cellInfo)?.copy(
                connectionStatus = getConnectionState(cellInfo),
                registered = cellInfo.isRegistered,
                timestamp = cellInfo.toTimestamp(),
                subscriptionId = subscriptionId,
            )
        }

        // A single NR cell from allCellInfo skips the signal-strength query entirely.
        if (baseRecords.any { it.type == CellType.NR }) {
            return baseRecords
        }

        // NR cells that are only reported through the signal strength
        val nrFromSignalStrength = getSignalStrengths(telephonyManager, subscriptionId)
            .filter { it.type == CellType.NR }
            .map { it.toNr() }

        return baseRecords + nrFromSignalStrength
    }

    suspend fun collectCellInfo(
        telephonyManager: TelephonyManager,
        subscriptionIds: List<SubscriptionInfo>?
    ): List<CellTowerInfo>? {
        val cellInfos = collectSubscriptionCellInfos(telephonyManager, subscriptionIds)
        // An empty combined list is reported as null, so callers test for null.
        return if (cellInfos.isNotEmpty()) cellInfos else null
    }

    private suspend fun collectSubscriptionCellInfos(
        telephonyManager: TelephonyManager,
        subscriptionInfoList: List<SubscriptionInfo>?
    ): List<CellTowerInfo> {
        // A null or empty list gives one pass on the given manager with subscriptionId null.
        if (subscriptionInfoList.isNullOrEmpty()) {
            return collectCellInfos(telephonyManager, subscriptionId = null)
        }
        val result = mutableListOf<CellTowerInfo>()
        // Results are concatenated in subscription order without merging, so a cell reported for
        // two subscriptions appears twice.
        subscriptionInfoList.forEach { subscriptionInfo ->
            val telephonyManagerForSubscription = kotlin.runCatching {
                // If no per-subscription manager can be created, the shared one is queried, but
                // its records still carry this subscription's id.
                telephonyManager.createForSubscriptionId(subscriptionInfo.subscriptionId)
            }.getOrNull() ?: telephonyManager
            val allCellInfo = collectCellInfos(
                telephonyManagerForSubscription, subscriptionInfo.subscriptionId
            )
            result.addAll(allCellInfo)
        }
        return result
    }

    private suspend fun CellInfo.toTimestamp(): Date? {
        val timestampMs = if (SdkVersion.supportsTimestampMillis()) {
            timestampMillis
        } else {
            // timeStamp is in nanoseconds, so 4_200_000_000 becomes 4_200 ms.
            timeStamp / 1_000_000L
        }
        // A zero or negative time yields null instead of being passed on.
        if (timestampMs <= 0L) {
            return null
        }
        return DataUploader.uploadTimestamp(timestampMillis = timestampMs)
    }

    private fun getConnectionState(cellInfo: CellInfo): CellConnectionStatus? {
        return if (SdkVersion.supportsConnectionStatus()) {
            CellConnectionStatus.fromCode(cellInfo.cellConnectionStatus)
        } else {
            null
        }
    }

    private fun toCellRecord(cellInfo: CellInfo): CellTowerInfo? {
        return when {
            // Both checks that lead to NR mappers need supportsNrApi and run before the legacy
            // subclass checks. Any other CellInfo type gives null.
            SdkVersion.supportsNrApi() && androidx.navigation.r0.p(cellInfo) -> {
                NrCellInfoMapper.toCellTowerInfo(androidx.navigation.r0.e(cellInfo))
            }

            SdkVersion.supportsNrApi() && com.google.gson.a.m(cellInfo) -> {
                GsonNrCellMapper.toCellTowerInfo(com.google.gson.a.c(cellInfo))
            }

            cellInfo is CellInfoCdma -> {
                CdmaCellInfoMapper.toCellTowerInfo(cellInfo)
            }

            cellInfo is CellInfoGsm -> {
                GsmCellInfoMapper.toCellTowerInfo(cellInfo)
            }

            cellInfo is CellInfoLte -> {
                LteCellInfoMapper.toCellTowerInfo(cellInfo)
            }

            cellInfo is CellInfoWcdma -> {
                WcdmaCellInfoMapper.toCellTowerInfo(cellInfo)
            }

            else -> null
        }
    }

    /**
     * This has no CDMA branch, so CDMA signal strengths give null and are skipped.
     */
    private fun toSignalRecord(cellSignalStrength: CellSignalStrength): CellTowerInfo? {
        return when {
            SdkVersion.supportsNrApi() &&
                com.obrazo.sdk.networking.beans.request.a.j(cellSignalStrength) -> {
                NrCellInfoMapper.toCellTowerInfo(
                    com.obrazo.sdk.networking.beans.request.a.e(cellSignalStrength)
                )
            }

            cellSignalStrength is CellSignalStrengthGsm -> {
                GsmCellInfoMapper.toCellTowerInfo(cellSignalStrength)
            }

            cellSignalStrength is CellSignalStrengthLte -> {
                LteCellInfoMapper.toCellTowerInfo(cellSignalStrength)
            }

            cellSignalStrength is CellSignalStrengthWcdma -> {
                WcdmaCellInfoMapper.toCellTowerInfo(cellSignalStrength)
            }

            else -> null
        }
    }

    private fun getSignalStrengths(
        telephonyManager: TelephonyManager,
        subscriptionId: Int?
    ): List<CellTowerInfo> {
        // Without supportsNrApi, a pass whose allCellInfo is empty returns nothing.
        if (!SdkVersion.supportsNrApi()) {
            return emptyList()
        }

        val signalStrength =
            kotlin.runCatching { telephonyManager.signalStrength }.getOrNull() ?: return emptyList()
        // Unmappable entries and records with a null signalStrengthDbm are removed before the LTE
        // and NR checks.
        val records = signalStrength.cellSignalStrengths
            .mapNotNull { strength -> toSignalRecord(strength) }
            .filter { record -> record.signalStrengthDbm != null }
        val supportsLegacy = records.any { record -> record.type == CellType.LTE }
        // NR records are only treated as NR when an LTE record is present as well
        val supportsNr = supportsLegacy && records.any { record -> record.type == CellType.NR }

        // For example, LTE plus NR records make supportsNr true, so NR goes through toNr and LTE
        // through toLegacy. A lone NR record goes through toLegacy.
        return records.map { record ->
            when {
                supportsNr && record.type == CellType.NR -> record.toNr()
                else -> record.toLegacy()
            }.copy(subscriptionId = subscriptionId)
        }
    }
}
