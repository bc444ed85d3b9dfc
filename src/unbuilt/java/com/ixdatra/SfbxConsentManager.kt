/*
 * Answers consent questions from SFBX data. Consentables and vendors come from
 * SfbxConsentDataLoader, and the loaded data stays in a volatile field until clearCache runs.
 * Extra vendor ids come from a comma-separated shared preference. The four list getters wrap their
 * work in runCatching and return null on any exception or missing data. checkConsentable and
 * checkVendor return null for an unknown id and otherwise report whether it is enabled. isEnabled
 * checks once for the SDK class and reuses that answer.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.sfbx.models.Consentable
import com.ixdatra.consent.sfbx.models.Vendor
import com.ixdatra.extensions.classExists

internal object SfbxConsentManager {
    @Volatile private var cachedConsent: SfbxConsent? = null
    @Volatile private var cachedVendors: SfbxConsentData? = null
    private val lazyEnabled = lazy { isSdkPresent() }

    private const val SDK_CLASS = "com.sfbx.appconsentv3.ui.AppConsentSDK"

    fun getConsentables(context: Context): List<Consentable>? =
        runCatching {
            // Only entries marked isExtra are kept, so hasConsentable and checkConsentable see
            // only extra consentables.
            loadCachedData(context)?.consents?.consentables?.filter { it.isExtra }
        }.getOrNull()

    fun getVendors(context: Context): List<Vendor>? =
        runCatching {
            loadCachedData(context)?.consents?.vendors?.filter { it.isExtra }
        }.getOrNull()

    fun getEnabledConsentableIds(context: Context): List<String>? =
        runCatching {
            // Unlike getConsentables, this reads every consentable and keeps the ids whose status
            // is 1, skipping null ids.
            loadCachedData(context)?.consents?.consentables
                ?.filter { it.status == 1 }
                ?.mapNotNull { it.id }
        }.getOrNull()

    fun getExtraVendorIds(context: Context): List<String>? =
        runCatching {
            val prefs = context.getSharedPreferences(androidx.compose.runtime.snapshots.z.d(context), Context.MODE_PRIVATE)
            // The stored value is split on commas without trimming, so "12,34" gives ["12", "34"];
            // a missing key gives null.
            prefs.getString("SFBXTCF_ExtraVendorConsents", null)?.split(',')
        }.getOrNull()

    fun hasConsentable(context: Context, id: String): Boolean =
        getConsentables(context)?.any { it.id == id } == true

    fun hasVendor(context: Context, id: String): Boolean =
        getVendors(context)?.any { it.id == id } == true

    /**
     * For an extra consentable "7" whose status is not 1, this returns false; for an id that is
     * not extra, it returns null.
     */
    fun checkConsentable(context: Context, id: String): Boolean? =
        if (hasConsentable(context, id)) {
            getEnabledConsentableIds(context)?.contains(id) == true
        } else null

    fun checkVendor(context: Context, id: String): Boolean? =
        if (hasVendor(context, id)) {
            // Enablement is judged by the preference list, not by any field on the vendor itself.
            getExtraVendorIds(context)?.contains(id) == true
        } else null

    fun isEnabled(): Boolean = lazyEnabled.value

    private fun isSdkPresent(): Boolean = classExists(SDK_CLASS)

    fun clearCache() {
        cachedConsent = null
        cachedVendors = null
    }

    // Only successfully loaded data is cached.
    private fun loadCachedData(context: Context): SfbxConsentData? =
        cachedVendors ?: run {
            val d = SfbxConsentDataLoader.load(context)
            if (d != null) cachedVendors = d
            d
        }
}
