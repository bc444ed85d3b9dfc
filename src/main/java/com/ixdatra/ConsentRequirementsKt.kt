package com.ixdatra

import android.content.Context
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData

// Gets the consent data, failing when there is none.
fun ConsentManager.requireConsentData(context: Context, lazyMessage: () -> Any = ::consentDataRequiredText): ConsentData {
    // A null from get throws IllegalStateException. The message is built only on that failure.
    return get(context) ?: error(lazyMessage())
}

// Fails unless we have user consent to collect data.
fun ConsentManager.requireDataCollectionConsent(context: Context, lazyMessage: () -> Any = ::dataCollectionRequiredText) {
    // When collection is not allowed, this throws IllegalStateException carrying lazyMessage's
    // result.
    if (!canCollectPersonalData(context))
    {
        error(lazyMessage())
    }
}

private fun dataCollectionRequiredText() = "Data collection consent was required."
private fun consentDataRequiredText() = "Consent data was required."
