/*
 * Small helpers for argument checks, resuming a continuation only while it is active, application
 * info lookup and checking whether a class exists.
 */
package com.ixdatra.extensions

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun requireNoneEmpty(vararg values: String?) {
    // Throws IllegalArgumentException if any value is null or empty; a call with no arguments
    // passes.
    require(values.none { it.isNullOrEmpty() }) { "Required value was empty." }
}

fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}

fun PackageManager.getCompatApplicationInfo(packageName: String, flags: Int): ApplicationInfo =
    getApplicationInfo(packageName, flags)

fun classExists(className: String): Boolean = runCatching { Class.forName(className) }.isSuccess
