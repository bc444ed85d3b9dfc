package com.ixdatra.partners.extensions

import com.ixdatra.partners.PartnerAdapter

/**
 * Fails the adapter's start when its SDK did not come up.
 */
fun PartnerAdapter.test(succeeded: Boolean) {
    check(succeeded) { "$name could not be started" }
}
