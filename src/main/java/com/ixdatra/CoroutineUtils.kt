/*
 * Runs a suspending block under a time limit, wrapping its value or any thrown exception, timeout
 * included, in a Result.
 */
package com.ixdatra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

internal object CoroutineUtils {
    suspend fun <T> runWithTimeout(
        timeMillis: Long,
        block: suspend CoroutineScope.() -> T
    ): Result<T> {
        return runCatching { withTimeout(timeMillis, block) }
    }
}
