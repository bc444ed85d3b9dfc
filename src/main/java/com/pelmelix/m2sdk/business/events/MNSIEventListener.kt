/*
 * Callback told of each new mobile network signal record.
 */
package com.pelmelix.m2sdk.business.events

import com.pelmelix.m2sdk.business.models.MNSI

interface MNSIEventListener {
    fun onNewMNSI(mnsi: MNSI)
}
