/*
 * Loads consent settings for the asset key taken from Settings and a locale that defaults to the
 * device's language code.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.models.ConsentSettings
import java.util.Locale

internal object ConsentSettingsRepository {
    suspend fun fetchSettings(
        context: Context,
        locale: String = Locale.getDefault().language
    ): ConsentSettings {
        val assetKey = Settings.requireAssetKey(context)
        // Only a null result is checked here; requireNotNull throws IllegalArgumentException in
        // that case.
        return requireNotNull(
            ConsentApiProvider.getApi().fetchConsentSettings(
                assetKey = assetKey,
                locale = locale
            ).result
        )
    }
}
