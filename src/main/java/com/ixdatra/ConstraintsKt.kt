/*
 * Adds a WorkManager constraint that holds work until a connected network is available.
 */
package com.ixdatra

import androidx.work.Constraints
import androidx.work.NetworkType

internal fun Constraints.Builder.withConnectedNetwork() =
    setRequiredNetworkType(NetworkType.CONNECTED)
