/*
 * Wraps an asset key and consent data into a ConsentRequest stamped with the uid from
 * LocaleFactory.getUid().
 */
package com.ixdatra

import com.ixdatra.consent.models.ConsentData

internal object ConsentRequestFactory {
    fun createRequest(assetKey: String, consent: ConsentData): ConsentRequest =
        ConsentRequest(
            asset = assetKey,
            consent = consent,
            uid = LocaleFactory.getUid()
        )
}
