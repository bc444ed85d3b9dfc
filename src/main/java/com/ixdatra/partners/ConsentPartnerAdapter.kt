package com.ixdatra.partners

import android.content.Context
import com.ixdatra.consent.ConsentManager

/**
 * A partner that starts only once the user has consented to data collection.
 */
abstract class ConsentPartnerAdapter(id: String, name: String, version: String?) :
    PartnerAdapter(id, name, version) {
    abstract val consentConfig: ConsentConfig

    override fun canStart(context: Context): Boolean = ConsentManager.canCollectPersonalData(context)
}
