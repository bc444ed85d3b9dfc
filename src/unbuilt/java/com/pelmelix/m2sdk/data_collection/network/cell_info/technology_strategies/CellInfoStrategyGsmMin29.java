/*
 * Builds GSM signal records (MNSI) on Android 10 and later from the telephony data in an
 * MnsiBuilderContext. buildMnsi chooses a serving GSM cell identity and a signal strength, lets
 * resolveSignalPair pick between the two strength sources, then passes the record through
 * createSignalMnsi, fillGsmMeasurements, serving-cell attachment, location and finalizeMnsi.
 * buildFromCellInfo makes the same kind of record from one CellInfo, with no selection step.
 * fillNetworkInfo copies operator, roaming and MCC/MNC data onto an existing record.
 * hasValidSignal and markGsmRfFailure decide whether a record counts as a GSM RF failure.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import androidx.navigation.r0;

import com.pelmelix.m2sdk.business.models.CELLINFO_TYPE;
import com.pelmelix.m2sdk.business.models.M2Location;
import com.pelmelix.m2sdk.business.models.MNSI;
import com.pelmelix.m2sdk.business.models.ModelsHelper;
import com.pelmelix.m2sdk.business.models.NetworkInfoSnapshot;
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuilderContext;
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellTechnology;
import com.pelmelix.m2sdk.external.SDKState;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.testing.business.RfTestResult;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;

/**
 * GSM strategy for SDK 29 and up. The inherited context is used only for the location-permission
 * check in fillNetworkInfo.
 */
public final class CellInfoStrategyGsmMin29 extends CellInfoStrategy {
    public CellInfoStrategyGsmMin29(Context context) {
        super(context);
    }

    @Override
    public final boolean supportsSdk(int sdkVersion) {
        // For example, 29 returns true and 28 returns false, so this strategy never runs below
        // Android 10.
        return sdkVersion >= 29;
    }

    @Override
    public final CellTechnology getCellInfoType() {
        return CellTechnology.GSM;
    }

    @Override
    public final boolean hasValidSignal(MNSI mnsi) {
        // The generic dBm counts only if it passes the range check, is present and is strictly
        // negative; for example, -85 passes and 0 fails.
        boolean dbmOk = CellInfoStrategy.isWithinRange(this, mnsi.getDbm(), 3) && mnsi.getDbm() != null && mnsi.getDbm() < 0;
        // When the generic dBm fails, the GSM-specific dBm gets the same three tests, so one good
        // value of the two is enough.
        boolean dbmValid = dbmOk || (CellInfoStrategy.isWithinRange(this, mnsi.getGsmDbm(), 3) && mnsi.getGsmDbm() != null && mnsi.getGsmDbm() < 0);
        if (!dbmValid) {
            return false;
        }

        // Either ASU value may pass, but level and cell id must both pass the range check, and a
        // cell id of -1 or null always makes the signal invalid.
        return (CellInfoStrategy.isWithinRange(this, mnsi.getAsu(), 3) || CellInfoStrategy.isWithinRange(this, mnsi.getGsmAsu(), 3))
                && CellInfoStrategy.isWithinRange(this, Integer.valueOf(mnsi.getLevel()), 3)
                && CellInfoStrategy.isWithinRange(this, mnsi.getCid(), 3)
                && mnsi.getCid() != null && !Objects.equals(mnsi.getCid(), -1);
    }

    @Override
    public final MNSI fillNetworkInfo(MNSI mnsi, MnsiBuilderContext mnsiBuilderContext) {
        // NetworkInfo
        NetworkInfoSnapshot networkInfo = mnsiBuilderContext.networkInfo;
        if (networkInfo != null) {
            // Snapshot fields are copied only for a loaded SIM and a supported phone type. Later
            // steps may still overwrite roaming, operator name and MCC/MNC.
            if (mnsiBuilderContext.isSimLoaded() && mnsiBuilderContext.isPhoneTypeSupported(networkInfo.getPhoneType())) {
                mnsi.setRoaming(networkInfo.getRoaming());
                mnsi.setStateData(networkInfo.getStateData());
                mnsi.setSimState(networkInfo.getSimState());
                mnsi.setNetworkMcc(networkInfo.getNetworkMcc());
                mnsi.setNetworkMnc(networkInfo.getNetworkMnc());
                mnsi.setNetworkOperatorName(networkInfo.getNetworkOperatorName());
                mnsi.setNetworkCountryIso(networkInfo.getNetworkCountryIso());
            }
        }

        // Reads the same snapshot again, but the phone type is set whenever it is supported, even
        // when no SIM is loaded.
        NetworkInfoSnapshot phoneTypeInfo = mnsiBuilderContext.networkInfo;
        if (phoneTypeInfo != null) {
            if (mnsiBuilderContext.isPhoneTypeSupported(phoneTypeInfo.getPhoneType())) {
                mnsi.setPhoneType(phoneTypeInfo.getPhoneType());
            }
        }
        // ServiceState
        ServiceState service = mnsiBuilderContext.serviceState;
        if (service != null) {
            // Roaming from the ServiceState replaces the snapshot value set above.
            mnsi.setRoaming(service.getRoaming());
            Context context = this.context;
            int permission;
            try {
                // PERMISSION_GRANTED is 0, so the operator name below is replaced only when fine
                // location is granted. If the permission query throws a RuntimeException, the
                // helper's result is used instead.
                permission = context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION");
            } catch (RuntimeException e) {
                permission = ModelsHelper.checkPermission(context.getPackageManager(), "getPackageManager(...)", context,
                        "android.permission.ACCESS_FINE_LOCATION");
            }

            if (permission == 0) {
                mnsi.setNetworkOperatorName(service.getOperatorAlphaLong());
            }
        }
        // Prefer MCC/MNC from the ServiceState on Android 11+
        Pair<String, String> result = null;
        // Below API 30 the result stays null, so the ServiceState is never consulted and the
        // CellInfo fallback is always used.
        if (Build.VERSION.SDK_INT >= 30) {
            result = NetworkUtils.getMccMncFromServiceState(mnsiBuilderContext.serviceState);
        }

        // Use it if valid
        if (NetworkUtils.isValidPair(result)) {
            // For example, the pair ("310", "260") gives MCC 310 and MNC 260. These override any
            // snapshot values.
            mnsi.setNetworkMcc(Integer.parseInt(result.getFirst()));
            mnsi.setNetworkMnc(Integer.parseInt(result.getSecond()));
            // Returns early so the CellInfo fallback below cannot overwrite ServiceState codes.
            return mnsi;
        }

        // Fall back to the GSM CellInfo
        result = NetworkUtils.getMccMncFromCellInfo(
                NetworkUtils.findCellInfoByType(mnsiBuilderContext.cellInfoList, CellTechnology.GSM));
        // If neither source gives a valid pair, the MCC/MNC from the snapshot, if any, are kept.
        if (NetworkUtils.isValidPair(result)) {
            mnsi.setNetworkMcc(Integer.parseInt(result.getFirst()));
            mnsi.setNetworkMnc(Integer.parseInt(result.getSecond()));
        }
        return mnsi;
    }


    @Override
    public final Pair<Integer, MNSI> buildMnsi(MnsiBuilderContext builderContext, M2Location location, MnsiBuilderContext otherBuilderContext, MNSI previous) {
        M2SDKLogger logger = M2SDKLogger.Companion.getLogger("MNSI");
        logger.v("MNSI_BUILDER", " Use CellInfoStrategyGsmMin29 Subscriber " + builderContext.getSubscriberId());

        // With no subscription, nothing else is read and the method gives null.
        if (builderContext.getSubscription() == null) return null;

        // Looked up once here, but used only on the pre-API-30 identity path. The strength section
        // does its own lookup.
        CellInfo gsmCellInfo = NetworkUtils.findCellInfoByType(builderContext.getCellInfos(), CellTechnology.GSM);
        ServiceState serviceState = builderContext.getServiceState();
        CellIdentityGsm gsmIdentity;

        // On Android 11+ take the identity of the first registered network
        if (serviceState != null && Build.VERSION.SDK_INT >= 30) {
            // On API 30 and up, the identity comes from the network registrations and not from the
            // CellInfo list.
            Iterable registrations = serviceState.getNetworkRegistrationInfoList();

            Iterator iterator = registrations.iterator();

            Object element;
            // Stops at the first registration that is both registered and has a cell identity. If
            // none qualifies, element ends up null.
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                NetworkRegistrationInfo nri = com.obrazo.sdk.networking.beans.request.a.g(element);
                if (nri.isRegistered() && nri.getCellIdentity() != null) {
                    break;
                }
            } while (true);

            NetworkRegistrationInfo reg = com.obrazo.sdk.networking.beans.request.a.g(element);
            // Only a GSM identity is kept. A registered cell of any other technology leaves
            // gsmIdentity null, and no record is built.
            gsmIdentity = reg != null && reg.getCellIdentity() instanceof CellIdentityGsm ? (CellIdentityGsm) reg.getCellIdentity() : null;
        } else {
            // Below API 30, or with no ServiceState, the identity is taken from the GSM entry in
            // the CellInfo list and dispatched on its concrete class.
            if (gsmCellInfo != null) {
                if (gsmCellInfo instanceof CellInfoCdma) {
                    gsmIdentity = (CellIdentityGsm) (Object) ((CellInfoCdma) gsmCellInfo).getCellIdentity();
                } else if (gsmCellInfo instanceof CellInfoGsm) {
                    gsmIdentity = ((CellInfoGsm) gsmCellInfo).getCellIdentity();
                } else if (gsmCellInfo instanceof CellInfoLte) {
                    gsmIdentity = (CellIdentityGsm) (Object) ((CellInfoLte) gsmCellInfo).getCellIdentity();
                } else {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 29 && r0.p(gsmCellInfo)) {
                        gsmIdentity = (CellIdentityGsm) r0.e(gsmCellInfo).getCellIdentity();
                    } else if (sdk >= 29 && com.google.gson.a.m(gsmCellInfo)) {
                        gsmIdentity = (CellIdentityGsm) (Object) com.google.gson.a.c(gsmCellInfo).getCellIdentity();
                    } else if (gsmCellInfo instanceof CellInfoWcdma) {
                        gsmIdentity = (CellIdentityGsm) (Object) ((CellInfoWcdma) gsmCellInfo).getCellIdentity();
                    } else {
                        gsmIdentity = null;
                    }
                }
            } else {
                gsmIdentity = null;
            }

            // Drop the identity when it does not belong to the current service state
            if (gsmIdentity != null && !NetworkUtils.matchesServiceState(serviceState, gsmIdentity.getClass().getSimpleName())) {
                // The identity's class simple name is checked against the ServiceState. On a
                // mismatch the identity is dropped, so buildMnsi returns null.
                gsmIdentity = null;
            }
        }
        // ------------------------------- Now handle signal strength --------------------------------
        Collection cellInfos = builderContext.getCellInfos();
        CellSignalStrengthGsm gsmLikeStrength;
        // With no CellInfos there is no CellInfo-based strength. Only the SignalStrength source
        // below can then supply one.
        if (cellInfos != null && !cellInfos.isEmpty()) {
            // The GSM entry is looked up again so the CI match below compares the same CellInfo
            // that supplied the strength.
            CellInfo strengthCellInfo = NetworkUtils.findCellInfoByType(builderContext.getCellInfos(), CellTechnology.GSM);

            if (strengthCellInfo instanceof CellInfoCdma) {
                gsmLikeStrength = (CellSignalStrengthGsm) (Object) ((CellInfoCdma) strengthCellInfo).getCellSignalStrength();
            } else if (strengthCellInfo instanceof CellInfoGsm) {
                gsmLikeStrength = ((CellInfoGsm) strengthCellInfo).getCellSignalStrength();
            } else if (strengthCellInfo instanceof CellInfoLte) {
                gsmLikeStrength = (CellSignalStrengthGsm) (Object) ((CellInfoLte) strengthCellInfo).getCellSignalStrength();
            } else {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29 && r0.p(strengthCellInfo)) {
                    gsmLikeStrength = (CellSignalStrengthGsm) r0.e(strengthCellInfo).getCellSignalStrength();
                } else if (sdk >= 29 && com.google.gson.a.m(strengthCellInfo)) {
                    gsmLikeStrength = (CellSignalStrengthGsm) (Object) com.google.gson.a.c(strengthCellInfo).getCellSignalStrength();
                } else if (strengthCellInfo instanceof CellInfoWcdma) {
                    gsmLikeStrength = (CellSignalStrengthGsm) (Object) ((CellInfoWcdma) strengthCellInfo).getCellSignalStrength();
                } else {
                    gsmLikeStrength = null;
                }
            }

            // On Android 11+ the strength is only used when its CellInfo matches the serving identity
            if (Build.VERSION.SDK_INT >= 30 && gsmLikeStrength != null) {
                // The CI match needs the serving identity; if it is null this throws
                // NullPointerException before the match runs.
                Objects.requireNonNull(gsmIdentity);
                // Keeps the CellInfo strength only when that cell's identity matches the serving
                // one, so signal from a neighbour cell is not paired with the serving identity.
                if (!NetworkUtils.isCellInfoCiMatch(strengthCellInfo, gsmIdentity)) {
                    NetworkUtils.getLogger().v("MNSI_BUILDER",
                            "NetworkUtils getSignalStrength isCellInfoCiMatch NO MATCH cannot use CellInfo for SignalStrength");
                    gsmLikeStrength = null;
                }
            }
        } else {
            gsmLikeStrength = null;
        }

        // GSM strength reported by SignalStrength
        CellSignalStrengthGsm signalStrengthGsm;
        // Second strength source: the first CellSignalStrengthGsm in the SignalStrength, or null
        // when there is none or no SignalStrength.
        if (Build.VERSION.SDK_INT >= 29) {
            SignalStrength signalStrength = builderContext.getSignalStrength();
            Iterable strengths;
            CellSignalStrength found;
            if (signalStrength != null && (strengths = signalStrength.getCellSignalStrengths()) != null) {
                Iterator iterator = strengths.iterator();
                Object element;
                // Linear scan that skips every non-GSM strength; an element that is found stops
                // the loop.
                do {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iterator.next();
                } while (!(element instanceof CellSignalStrengthGsm));
                found = (CellSignalStrength) element;
            } else {
                found = null;
            }
            signalStrengthGsm = (CellSignalStrengthGsm) found;
        } else {
            signalStrengthGsm = null;
        }

        // The first value of the pair is read as a timestamp and the second as the chosen
        // strength. Either candidate may be null going in.
        Pair signalChoice = resolveSignalPair(gsmLikeStrength, signalStrengthGsm, builderContext, otherBuilderContext);

        // A record is built only when both an identity and a chosen strength exist.
        if (gsmIdentity != null) {
            Object sig = signalChoice.getSecond();
            if (sig != null) {
                long timestamp = ((Number) signalChoice.getFirst()).longValue();

                // The base record is stamped with the timestamp from resolveSignalPair, not the
                // current time.
                MNSI baseMnsi = createSignalMnsi(builderContext, timestamp, (CellSignalStrength) sig);

                MNSI gsmMnsi = fillGsmMeasurements(
                        baseMnsi, (CellSignalStrengthGsm) sig, gsmIdentity, builderContext
                );

                // Serving-cell data is attached from the CellInfos and the ServiceState after the
                // GSM fields are filled.
                MNSI attached = NetworkUtils.attachServingCellInfo(
                        gsmMnsi, builderContext.getCellInfos(), builderContext.getServiceState()
                );

                // Location is applied before finalizeMnsi, and the type is set afterwards, so
                // finalizeMnsi does not see the GSM type.
                MNSI finalMnsi = finalizeMnsi(applyLocation(attached, location));
                finalMnsi.setCellInfoType(CELLINFO_TYPE.GSM);
                // The record is published as the primary cell even when the hasMinValues check
                // below rejects it and null is returned.
                SDKState.Companion.getInstance().setPrimaryCellMNSI$m2sdk_v202406FullVariantRelease(finalMnsi);

                logger.v("MNSI_BUILDER", "CellInfoStrategyGsmMin29 has CI " + "and SS");
                logger.v("MNSI_BUILDER", "CellInfoStrategyGsmMin29 " + finalMnsi);

                if (hasMinValues(finalMnsi)) {
                    // For example, if canBeSaved(finalMnsi, previous) is false, the result is (2,
                    // finalMnsi).
                    int flag = CellInfoStrategy.canBeSaved(finalMnsi, previous) ? 1 : 2;
                    logger.v("MNSI_BUILDER", "CellInfoStrategyGsmMin29 HAS_MIN_VALUES canBeSaved= " + flag);
                    return new Pair<>(flag, finalMnsi);
                }
            }
        }
        // Reached when the identity, the strength or the minimum values are missing.
        return null;
    }


    @Override
    public final MNSI buildFromCellInfo(MnsiBuilderContext builderContext, CellInfo cellInfo) {
        // identity
        CellIdentityGsm identity;
        // Same concrete-class dispatch as in buildMnsi, applied to the given cell.
        if (cellInfo instanceof CellInfoCdma) {
            identity = (CellIdentityGsm) (Object) ((CellInfoCdma) cellInfo).getCellIdentity();
        } else if (cellInfo instanceof CellInfoGsm) {
            identity = ((CellInfoGsm) cellInfo).getCellIdentity();
        } else if (cellInfo instanceof CellInfoLte) {
            identity = (CellIdentityGsm) (Object) ((CellInfoLte) cellInfo).getCellIdentity();
        } else {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29 && r0.p(cellInfo)) {
                identity = (CellIdentityGsm) r0.e(cellInfo).getCellIdentity();
            } else if (sdk >= 29 && com.google.gson.a.m(cellInfo)) {
                identity = (CellIdentityGsm) (Object) com.google.gson.a.c(cellInfo).getCellIdentity();
            } else if (cellInfo instanceof CellInfoWcdma) {
                identity = (CellIdentityGsm) (Object) ((CellInfoWcdma) cellInfo).getCellIdentity();
            } else {
                identity = null;
            }
        }

        // signal strength
        CellSignalStrengthGsm gsmStrength;
        // The strength is dispatched separately but from the same CellInfo, so identity and signal
        // always come from one cell.
        if (cellInfo instanceof CellInfoCdma) {
            gsmStrength = (CellSignalStrengthGsm) (Object) ((CellInfoCdma) cellInfo).getCellSignalStrength();
        } else if (cellInfo instanceof CellInfoGsm) {
            gsmStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
        } else if (cellInfo instanceof CellInfoLte) {
            gsmStrength = (CellSignalStrengthGsm) (Object) ((CellInfoLte) cellInfo).getCellSignalStrength();
        } else {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29 && r0.p(cellInfo)) {
                gsmStrength = (CellSignalStrengthGsm) r0.e(cellInfo).getCellSignalStrength();
            } else if (sdk >= 29 && com.google.gson.a.m(cellInfo)) {
                gsmStrength = (CellSignalStrengthGsm) (Object) com.google.gson.a.c(cellInfo).getCellSignalStrength();
            } else if (cellInfo instanceof CellInfoWcdma) {
                gsmStrength = (CellSignalStrengthGsm) (Object) ((CellInfoWcdma) cellInfo).getCellSignalStrength();
            } else {
                gsmStrength = null;
            }
        }

        // Returns null unless both identity and strength were found.
        if (identity != null && gsmStrength != null) {
            // With no resolved timestamp here, the record is stamped with the current wall-clock
            // time.
            MNSI base = createSignalMnsi(builderContext, System.currentTimeMillis(), gsmStrength);
            MNSI cellSpecific = fillGsmMeasurements(base, gsmStrength, identity, builderContext);
            // Attaches the given CellInfo itself, not the serving cell chosen from the list.
            MNSI enriched = NetworkUtils.attachCellInfo(cellSpecific, cellInfo);
            enriched.setCellInfoType(CELLINFO_TYPE.GSM);
            return enriched;
        }

        return null;
    }




    @Override
    public final RfTestResult markGsmRfFailure(RfTestResult next, MNSI mnsi) {
        // Mutates next in place and returns the same object. A valid signal leaves it unchanged,
        // so an earlier failure is not cleared.
        if (!this.hasValidSignal(mnsi)) {
            next.failedTechnologies.add("RF_GSM");
            next.passed = false;
        }

        return next;
    }

    /**
     * Copies measurements from strength and identity into mnsi and returns that same object.
     */
    public final MNSI fillGsmMeasurements(MNSI mnsi, CellSignalStrengthGsm strength, CellIdentityGsm identity, MnsiBuilderContext mnsiBuilderContext) {
        mnsi.setDbm(strength.getDbm());
        // The generic dBm and ASU values are mirrored into the GSM-specific fields, so
        // hasValidSignal sees equal values in both.
        mnsi.setGsmDbm(mnsi.getDbm());
        mnsi.setAsu(strength.getAsuLevel());
        mnsi.setGsmAsu(mnsi.getAsu());
        mnsi.setLevel(strength.getLevel());
        // Fall back to the overall signal level when the GSM level is 0
        if (mnsi.getLevel() == 0) {
            // A GSM level of 0 is replaced by the overall SignalStrength level, for example 0
            // becomes 3 when the overall level is 3. It stays 0 if there is no SignalStrength.
            SignalStrength signalStrength = mnsiBuilderContext.getSignalStrength();
            if (signalStrength != null) mnsi.setLevel(signalStrength.getLevel());
        }
        mnsi.setGsmBitError(strength.getBitErrorRate());

        // Celltower timestamp comes from the builder context, not from the measurement time above.
        long celltowerInfoTimestamp = NetworkUtils.getCelltowerTimestamp(mnsiBuilderContext);
        mnsi.setCelltowerInfoTimestamp(celltowerInfoTimestamp);

        mnsi.setCid(identity.getCid());
        mnsi.setLac(identity.getLac());
        mnsi.setGsmArfcn(identity.getArfcn());
        mnsi.setGsmBsic(identity.getBsic());
        // The identifier joins cid and lac as decimal text with no separator. For example, cid
        // 1234 and lac 56 give "123456".
        mnsi.setCellIdentifier("" + identity.getCid() + identity.getLac());
        return mnsi;
    }
}
