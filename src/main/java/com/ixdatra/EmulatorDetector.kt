/*
 * Guesses whether the app runs on an emulator by matching Build fields against emulator and SDK
 * image markers; any one match returns true.
 */
package com.ixdatra

import android.os.Build

object EmulatorDetector {
    fun isEmulator(): Boolean {
        // Only the brand and device test needs two fields to match together.
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.BOARD == "QC_Reference_Phone" ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HOST.startsWith("Build") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk" == Build.PRODUCT
    }
}
