/*
 * Builds an LTE measurement record (MNSI) from Android telephony data for API levels 26 to 28, as
 * one strategy under CellInfoStrategy. tryBuildMnsi picks a serving LTE cell identity and gathers
 * signal strength from CellInfo and from the phone's SignalStrength. It lets resolveSignal choose
 * one, then pipes the record through buildCellInfoMnsi, fillLteValues, NetworkUtils.attachCell,
 * applyLocation and completeMnsi. applySnapshot overlays operator, roaming and SIM data from the
 * builder context, and createFromCellInfo builds a record from one CellInfo. hasMinLteValues gates
 * both the returned record and RF test failures.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthLte
import com.pelmelix.m2sdk.business.models.CELLINFO_TYPE
import com.pelmelix.m2sdk.business.models.M2Location
import com.pelmelix.m2sdk.business.models.MNSI
import com.pelmelix.m2sdk.business.models.ModelsHelper
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuilderContext
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellTechnology
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.testing.business.RfTestResult
import com.pelmelix.m2sdk.utils.NetworkUtils

/**
 * Strategy for building MNSI for LTE technology for API level >= 26 and < 29
 */
class LteMin26CellInfoStrategy(
    context: Context
) : CellInfoStrategy(context) {

    /**
     * Returns null when there is no current network info, no LTE identity, no chosen signal
     * strength, or the finished record lacks the minimum LTE values; otherwise returns a pair of a
     * status code and the record.
     */
    @SuppressLint("MissingPermission")
    override fun tryBuildMnsi(
        contextNoIgnore: MnsiBuilderContext,
        location: M2Location?,
        secondAttempt: MnsiBuilderContext?,
        fullMNSIToSave: MNSI?
    ): Pair<Any?, MNSI?>? {
        val logger = M2SDKLogger.getLogger("MNSI")
        logger.v("MNSI_BUILDER", " Use CellInfoStrategyLteMin26 Subscriber ${contextNoIgnore.subscriptionId()}")

        // Without network info nothing else is read, so the caller gets null rather than a partial
        // record.
        if (contextNoIgnore.currentNetworkInfo() == null) {
            return null
        }
        var best : CellIdentityLte? = null

        // 1. Try CellInfo
        val cellInfo = NetworkUtils.findCellInfo(contextNoIgnore.currentCellInfo(), CellTechnology.LTE)
        val serviceState = contextNoIgnore.currentServiceState()
        // 2. Try service state
        if (serviceState != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the identity comes from the first registered entry that carries
            // a cell identity; if that identity is not LTE, the safe cast leaves best null and the
            // CellInfo path is not tried.
            val registeredInfo = serviceState.networkRegistrationInfoList.find {
                it.isRegistered && it.cellIdentity != null
            }
            val identity = registeredInfo?.cellIdentity as? CellIdentityLte
            best = identity
        } else if (cellInfo != null) {
            // Below API 30 the identity comes from the CellInfo that NetworkUtils.findCellInfo
            // picked for LTE; which branch runs depends on the runtime subclass of that CellInfo.
            if (cellInfo is CellInfoCdma) {
                best = cellInfo.cellIdentity as CellIdentityLte
            } else if (cellInfo is CellInfoGsm) {
                best = cellInfo.cellIdentity as CellIdentityLte
            } else if (cellInfo is CellInfoLte) {
                best = cellInfo.cellIdentity
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr) {
                best = cellInfo.cellIdentity as CellIdentityLte
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma) {
                best = cellInfo.cellIdentity as CellIdentityLte
            } else if (cellInfo is CellInfoWcdma) {
                best = cellInfo.cellIdentity as CellIdentityLte
            }

            // Drop the identity if it does not match the serving service state
            if (best != null && !NetworkUtils.isCellInfoMatch(serviceState, best::class.java.simpleName)) {
                best = null
            }
        }

        var signalStrength: CellSignalStrengthLte? = null
        // Signal strength is read from CellInfo only when the list is non-empty, and the list is
        // searched again with the same LTE filter rather than reusing cellInfo.
        if (!contextNoIgnore.currentCellInfo().isNullOrEmpty()) {

            // 1. Check CellInfo
            val info = NetworkUtils.findCellInfo(contextNoIgnore.currentCellInfo(), CellTechnology.LTE)
            if (info is CellInfoCdma) {
                signalStrength = info.cellSignalStrength as CellSignalStrengthLte
            } else if (info is CellInfoGsm) {
                signalStrength = info.cellSignalStrength as CellSignalStrengthLte
            } else if (info is CellInfoLte) {
                signalStrength = info.cellSignalStrength
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr) {
                signalStrength = info.cellSignalStrength as CellSignalStrengthLte
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoTdscdma) {
                signalStrength = info.cellSignalStrength as CellSignalStrengthLte
            } else if (info is CellInfoWcdma) {
                signalStrength = info.cellSignalStrength as CellSignalStrengthLte
            }

            // The cell id check runs only on API 30 and later and relies on best having been set
            // by the service-state path above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && signalStrength != null) {
                // Do not use the CellInfo signal strength if its cell id does not match the identity
                if (!NetworkUtils.isCellInfoCiMatch(info, best!!)) {
                    NetworkUtils.log().v(
                        "MNSI_BUILDER",
                        "NetworkUtils getSignalStrength isCellInfoCiMatch NO MATCH cannot use CellInfo for SignalStrength"
                    )
                    signalStrength = null
                }
            }
        }

        var signalStrengthTwo: CellSignalStrengthLte? = null
        // The phone-wide SignalStrength is a second source, read only from API 29 where
        // cellSignalStrengths exists; the first LTE entry found is taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 2. Check PhoneState Signal Strength
            signalStrengthTwo = contextNoIgnore.currentSignalStrength()?.cellSignalStrengths?.find { it is CellSignalStrengthLte } as? CellSignalStrengthLte
        }

        // resolveSignal receives both candidates and the retry context; its first element is used
        // below as the observation time in milliseconds and its second as the chosen strength.
        val cellToReturn = resolveSignal(signalStrength, signalStrengthTwo, contextNoIgnore, secondAttempt)
        if (best != null) {
            val ss = cellToReturn.second
            if (ss != null) {
                // The timestamp arrives untyped, so it is widened through Number to a Long.
                val observedMillis = (cellToReturn.first as Number).toLong()
                val t1 = buildCellInfoMnsi(contextNoIgnore, observedMillis, ss)
                val t2 = fillLteValues(t1, ss as CellSignalStrengthLte, best, contextNoIgnore)
                // Each step takes the previous record: attachCell adds cell data from the current
                // CellInfo list and service state, then location and completion are applied.
                var t3 = NetworkUtils.attachCell(t2, contextNoIgnore.currentCellInfo(), contextNoIgnore.currentServiceState())
                t3 = completeMnsi(applyLocation(t3, location))
                t3.cellInfoType = CELLINFO_TYPE.LTE
                // The record is published as the primary cell in SDKState before the minimum-value
                // check, so a record that fails the check below is still stored there.
                SDKState.getInstance().primaryCellMNSI = t3

                logger.v("MNSI_BUILDER", "CellInfoStrategyLteMin26 has CI and SS")
                logger.v("MNSI_BUILDER", "CellInfoStrategyLteMin26 ${t3}")
                if (hasMinValues(t3)) {
                    // 1 means canBeSaved accepted the record against fullMNSIToSave and 2 means it
                    // did not; both codes still return the record.
                    val validation = if (canBeSaved(t3, fullMNSIToSave)) 1 else 2
                    logger.v("MNSI_BUILDER", "CellInfoStrategyLteMin26 HAS_MIN_VALUES canBeSaved= ${validation}")
                    return Pair(validation, t3)
                }
            }
        }
        return null
    }

    /**
     * RSRP, RSRQ, dBm and cell id must pass validateValue, RSSNR must pass validateFlaggedValue,
     * and dBm must also be present and negative, so an lteDbm of 0 fails while -95 passes if the
     * other checks do.
     */
    override fun hasMinLteValues(mnsi: MNSI): Boolean {
        return validateValue(mnsi.lteRsrp, 3)
                && validateValue(mnsi.lteRsrq, 3)
                && validateFlaggedValue(mnsi.lteRssnr, false, false)
                && validateValue(mnsi.lteDbm, 3)
                && mnsi.lteDbm != null
                && mnsi.lteDbm!! < 0
                && validateValue(mnsi.lteCi, 3)
    }

    /**
     * Later writes override earlier ones: snapshot roaming is replaced by the service state value,
     * and snapshot MCC/MNC are replaced by those read from the LTE CellInfo when isValidMccMnc
     * accepts them.
     */
    override fun applySnapshot(
        mnsi: MNSI,
        contextNoIgnore: MnsiBuilderContext
    ): MNSI {
        val snapshot = contextNoIgnore.networkInfoSnapshot
        // Operator, roaming and SIM fields are copied only when permissions are granted and the
        // phone type is supported.
        if (snapshot != null &&
            contextNoIgnore.hasPermissions() &&
            contextNoIgnore.isPhoneTypeSupported(snapshot.phoneType)
        ) {
            mnsi.roaming = snapshot.roaming
            mnsi.stateData = snapshot.stateData
            mnsi.simState = snapshot.simState
            mnsi.networkMcc = snapshot.networkMcc
            mnsi.networkMnc = snapshot.networkMnc
            mnsi.networkOperatorName = snapshot.networkOperatorName
            mnsi.networkCountryIso = snapshot.networkCountryIso
        }
        val phoneSnapshot = contextNoIgnore.networkInfoSnapshot
        // Phone type is copied without the permission check and needs only a supported type.
        if (phoneSnapshot != null && contextNoIgnore.isPhoneTypeSupported(phoneSnapshot.phoneType)) {
            mnsi.phoneType = phoneSnapshot.phoneType
        }
        val serviceState = contextNoIgnore.serviceState
        if (serviceState != null) {
            mnsi.roaming = serviceState.roaming
            // Fall back to the package manager if the permission check itself fails
            val permissionResult = try {
                context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")
            } catch (e: RuntimeException) {
                ModelsHelper.checkPackagePermission(
                    context.packageManager,
                    "getPackageManager(...)",
                    context,
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            }
            // A result of 0 is PackageManager.PERMISSION_GRANTED, the only case in which the long
            // operator name from the service state is written.
            if (permissionResult == 0) {
                mnsi.networkOperatorName = serviceState.operatorAlphaLong
            }
        }
        val mccMnc = NetworkUtils.mccMncOf(
            NetworkUtils.findCellInfo(contextNoIgnore.cellInfo, CellTechnology.LTE)
        )
        if (NetworkUtils.isValidMccMnc(mccMnc)) {
            // The MCC and MNC parts are strings converted to Int, so a code written as 001 is
            // stored as 1.
            mnsi.networkMcc = (mccMnc.first as String).toInt()
            mnsi.networkMnc = (mccMnc.second as String).toInt()
        }

        return mnsi
    }

    override fun getCellTechnology(): CellTechnology = CellTechnology.LTE

    /**
     * The range is inclusive: 26, 27 and 28 return true, while 25 and 29 return false.
     */
    override fun supportsApiLevel(sdkVersion: Int): Boolean {
        return sdkVersion in 26..28
    }

    /**
     * Copies LTE signal and identity fields into mnsi in place and returns the same object;
     * generic fields such as asu, rsrp, dbm, cid and lac mirror the LTE-specific ones.
     */
    fun fillLteValues(
        mnsi: MNSI,
        signalStrength: CellSignalStrengthLte,
        identity: CellIdentityLte,
        contextNoIgnore: MnsiBuilderContext,
    ): MNSI {
        mnsi.lteAsu = signalStrength.asuLevel
        mnsi.asu = mnsi.lteAsu
        mnsi.rsrp = signalStrength.rsrp
        mnsi.rsrq = signalStrength.rsrq
        mnsi.level = signalStrength.level
        // A zero level from the LTE strength is replaced by the level of the context's overall
        // SignalStrength when one is available.
        if (mnsi.level == 0 && contextNoIgnore.signalStrength != null) {
            mnsi.setLevel(contextNoIgnore.signalStrength!!.level)
        }
        mnsi.lteRssnr = signalStrength.rssnr
        mnsi.lteCqi = signalStrength.cqi
        mnsi.lteRsrp = signalStrength.rsrp
        mnsi.lteRsrq = signalStrength.rsrq
        mnsi.dbm = signalStrength.dbm
        mnsi.lteDbm = signalStrength.dbm
        mnsi.lteSignalStrength = signalStrength.dbm
        val ta = signalStrength.timingAdvance
        // Timing advance outside 0..1828 is stored as null, so 2000 or a negative value gives null
        // while 500 is kept.
        mnsi.lteTimingAdvance = if (ta in 0..1828) ta else null
        mnsi.celltowerInfoTimestamp = NetworkUtils.timestampOf(contextNoIgnore)
        mnsi.lteBand = NetworkUtils.bandOf(identity)
        mnsi.lteEarfcn = identity.earfcn
        mnsi.lteCi = identity.ci
        mnsi.ltePci = identity.pci
        mnsi.lteTac = identity.tac

        // cid and lac mirror ci and tac, so the generic fields carry the LTE cell id and tracking
        // area code.
        mnsi.cid = identity.ci
        mnsi.lac = identity.tac

        mnsi.lteBandwidth = NetworkUtils.bandwidthOf(identity)
        mnsi.cellIdentifier = mnsi.lteCi.toString()
        // Integer division truncates toward zero: dbm 855 gives -85, which lies in -140..-40 and
        // is used on Samsung devices, while a dbm of -95 gives 9 and is ignored.
        val signalStrengthExtra = signalStrength.dbm / -10
        if (Build.MANUFACTURER == "samsung" && signalStrengthExtra >= -140 && signalStrengthExtra <= -40) {
            mnsi.lteDbm = signalStrengthExtra
            mnsi.lteRsrp = signalStrengthExtra
            // RSRQ is scaled the same way only on API 26 and later, and rssnr is copied unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mnsi.lteRsrq = signalStrength.rsrq / -10
                mnsi.lteRssnr = signalStrength.rssnr
            }
            // The generic fields are synced again after the override so they agree with the
            // LTE-specific ones.
            mnsi.lteSignalStrength = mnsi.lteDbm
            mnsi.rsrp = mnsi.lteRsrp
            mnsi.rsrq = mnsi.lteRsrq
            mnsi.dbm = mnsi.lteDbm
        }
        return mnsi
    }

    /**
     * Builds a record from a single CellInfo without the service-state matching, location or
     * completion steps of tryBuildMnsi, and returns null when either the identity or the strength
     * is missing.
     */
    @SuppressLint("MissingPermission")
    override fun createFromCellInfo(
        contextNoIgnore: MnsiBuilderContext,
        info: CellInfo,
    ): MNSI? {
        // Extract LTE identity and signal strength from this CellInfo type
        val lteId: CellIdentityLte? = when (info) {
            is CellInfoCdma -> info.cellIdentity as CellIdentityLte
            is CellInfoGsm -> info.cellIdentity as CellIdentityLte
            is CellInfoLte -> info.cellIdentity
            else -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr ->
                    info.cellIdentity as CellIdentityLte
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoTdscdma ->
                    info.cellIdentity as CellIdentityLte
                info is CellInfoWcdma -> info.cellIdentity as CellIdentityLte
                else -> null
            }
        }
        val ss: CellSignalStrengthLte? = when (info) {
            is CellInfoCdma -> info.cellSignalStrength as CellSignalStrengthLte
            is CellInfoGsm -> info.cellSignalStrength as CellSignalStrengthLte
            is CellInfoLte -> info.cellSignalStrength
            else -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr ->
                    info.cellSignalStrength as CellSignalStrengthLte
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoTdscdma ->
                    info.cellSignalStrength as CellSignalStrengthLte
                info is CellInfoWcdma -> info.cellSignalStrength as CellSignalStrengthLte
                else -> null
            }
        }

        if (lteId == null || ss == null) return null

        // The observation time is the current wall-clock time, not a timestamp taken from the
        // CellInfo.
        val ts = System.currentTimeMillis()

        val t1 = buildCellInfoMnsi(contextNoIgnore, ts, ss)
        val t2 = fillLteValues(t1, ss, lteId, contextNoIgnore)
        val t3 = NetworkUtils.attachCellInfo(t2, info)
        // Connection status is read only on API 28 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            t3.cellConnectionStatus = info.cellConnectionStatus
        }

        t3.cellInfoType = CELLINFO_TYPE.LTE
        return t3
    }

    /**
     * Only records a failure: when the minimum values are present, the builder is returned as
     * received and passed is left untouched.
     */
    override fun recordRfFailure(
        builder: RfTestResult, result: MNSI
    ): RfTestResult {
        if (!hasMinLteValues(result)) {
            builder.failedChecks.add("RF_LTE")
            builder.passed = false
        }
        return builder
    }

}
