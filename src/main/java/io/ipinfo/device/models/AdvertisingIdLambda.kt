/*
 * Reads the device advertising ID through Play Services and maps a null ID to an empty string. The
 * companion invoke stands in for the private constructor, so callers write
 * AdvertisingIdLambda(context)().
 */
package io.ipinfo.device.models

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

internal class AdvertisingIdLambda private constructor(
    private val context: Context
) {
    companion object {
        operator fun invoke(
            context: Context
        ) = AdvertisingIdLambda(
            context,
        )
    }

    suspend operator fun invoke() =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id.let {
                if (it == null) "" else it
            }
        } catch (e: Exception) {
            // These four failures yield null, so null means unavailable while "" means no ID; any
            // other exception propagates.
            if (e is IOException ||
                e is GooglePlayServicesRepairableException ||
                e is IllegalStateException ||
                e is GooglePlayServicesNotAvailableException) {
                null
            } else {
                throw e
            }
        }
}
