/*
 * Watches shared preference changes and reacts only to the two keys listed. It clears the SFBX
 * consent cache at once, so the next read reloads. Through a Debouncer built with 500, it then
 * calls ConsentManager.invalidate.
 */
package com.ixdatra

import android.content.SharedPreferences
import com.ixdatra.consent.ConsentManager

internal object ConsentPreferenceListener : BasePreferenceListener() {
    private val keys = listOf("SFBXTCF_ExtraVendorConsents", "key_state")

    private val debouncer = lazy { newDebouncer() }

    private fun newDebouncer(): Debouncer =
        Debouncer(kotlinx.coroutines.h0.d(), 500)

    override fun onSharedPreferenceChanged(
        sp: SharedPreferences, key: String?
    ) {
        if (key in keys) {
            SfbxConsentManager.clearCache()
            debouncer.value.debounce { ConsentManager.invalidate(applicationContext) }
        }
    }
}
