package sdk.data.utils

import java.io.File

/**
 * Identifies the current boot: the value changes with every boot of the device.
 */
fun getBootCount(): Int = File("/proc/sys/kernel/random/boot_id").readText().trim().hashCode()
