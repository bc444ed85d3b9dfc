/*
 * Each check compares the running API level with a fixed threshold: Android 9 (P) for embedded SIM
 * and connection status, 10 (Q) for string MCC/MNC and NR, 11 (R) for timestamp millis.
 */
package io.draderia.sdk

import android.os.Build

/** The Android API levels at which the SDK's telephony readings become available. */
object SdkVersion {
    @JvmStatic
    fun hasEmbeddedSim(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun hasStringMccMnc(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun supportsConnectionStatus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun supportsNrApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun supportsTimestampMillis(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
