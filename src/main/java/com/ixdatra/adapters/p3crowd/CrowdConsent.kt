package com.ixdatra.adapters.p3crowd

import com.ixdatra.partners.ConsentConfig

/**
 * P3Crowd collects personal data, so it needs the user's data collection consent.
 */
object CrowdConsent : ConsentConfig
