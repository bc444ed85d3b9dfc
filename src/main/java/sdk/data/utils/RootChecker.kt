/*
 * Decides whether an Android device looks rooted by running five separate probes and folding their
 * results into one three-way answer. The probes check the build tags, system properties, su and
 * artifact files, and mount entries. A probe may return null when it cannot tell, and a probe that
 * throws is also treated as null.
 */
package sdk.data.utils

import android.os.Build
import java.io.File

object RootChecker {
    /**
     * Computed once, on first access. One true probe gives true, otherwise any false gives false,
     * and the answer is null only when no probe could decide. For example, [null, false, null,
     * true, false] yields true.
     */
    val isRooted: Boolean? by lazy {
        val results = listOf(
            ::hasTestKeys,
            ::hasInsecureSystemProperties,
            ::hasSuBinary,
            ::hasRootArtifacts,
            ::hasSuspiciousMounts,
        ).map { runCatching(it).getOrNull() }

        when {
            results.contains(true) -> true
            results.contains(false) -> false
            else -> null
        }
    }

    private val SU_PATHS = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/system/sbin/su",
        "/sbin/su",
        "/su/bin/su",
        "/vendor/bin/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/system/bin/failsafe/su",
        "/system/sd/xbin/su",
    )

    private val ROOT_ARTIFACT_PATHS = listOf(
        "/system/app/Superuser.apk",
        "/system/app/SuperSU.apk",
        "/system/app/SuperSU/SuperSU.apk",
        "/system/xbin/daemonsu",
        "/system/etc/init.d/99SuperSUDaemon",
        "/system/xbin/busybox",
        "/sbin/.magisk",
    )

    private val MOUNT_ROOT_MARKERS = listOf(
        "magisk",
        "/sbin/.core",
        "core/mirror",
        "/debug_ramdisk",
    )

    // Core system mount points checked for unexpected mount options.
    private val PROTECTED_MOUNT_POINTS = setOf(
        "/", "/system", "/vendor", "/product", "/system_ext"
    )

    // Filesystem types ignored by the mount option check
    private val VOLATILE_FS_TYPES = setOf("rootfs", "", "ramfs", "overlay")

    /**
     * Returns null when Build.TAGS is null, so this probe then counts as undecided.
     */
    private fun hasTestKeys(): Boolean? = Build.TAGS?.contains("test-keys")

    // Reads a system property through reflection on android.os.SystemProperties
    private fun getSystemProperty(key: String): String? = runCatching {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    }.getOrNull()

    private fun hasInsecureSystemProperties(): Boolean? {
        val debuggable = getSystemProperty("ro.debuggable")
        val secure = getSystemProperty("ro.secure")
        // Returns null only when both properties are missing or empty. With ro.debuggable "0" and
        // ro.secure empty, the result is false.
        if (debuggable.isNullOrEmpty() && secure.isNullOrEmpty()) return null
        return debuggable == "1" || secure == "0"
    }

    /**
     * Stops at the first path that exists.
     */
    private fun anyFileExists(paths: List<String>): Boolean =
        paths.any { path -> File(path).exists() }

    // Checks the known su locations plus every entry derived from PATH
    private fun hasSuBinary(): Boolean =
        anyFileExists(SU_PATHS + (System.getenv("PATH")?.split(*charArrayOf())
            ?.filter { it.isNotBlank() }
            ?.map { File(it, "").path } ?: emptyList()))

    private fun hasRootArtifacts(): Boolean = anyFileExists(ROOT_ARTIFACT_PATHS)

    // Scans /proc/self/mounts for root markers or protected partitions with suspicious options
    private fun hasSuspiciousMounts(): Boolean? {  // Nullable pour signal "indispo"
        val f = File("/proc/self/mounts")
        // An unreadable mounts file gives null rather than false, so it is not counted as evidence
        // that the device is not rooted.
        if (!f.canRead()) return null

        return f.useLines { lines ->
            lines.any { line ->
                val parts = line.split(' ')
                if (parts.size < 4) return@any false    // ignore malformed lines

                // The fields follow the mounts format: device, mount point, filesystem type, then
                // comma-separated options.
                val mountPoint = parts[1]
                val fsType = parts[2]
                val options = parts[3].split(",")

                // A root marker anywhere in the line matches, whatever the mount point or
                // filesystem type.
                MOUNT_ROOT_MARKERS.any { marker -> line.contains(marker) } ||
                        (mountPoint in PROTECTED_MOUNT_POINTS &&
                                fsType !in VOLATILE_FS_TYPES &&
                                "" in options)
            }
        }
    }
}
