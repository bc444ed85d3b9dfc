package hu.gallaren.idokep.common.crashlytics

import hu.gallaren.idokepv3.utils.ErrorReporter

/**
 * Runs one remote call; a failure is reported through reporter and then rethrown to the caller.
 */
suspend fun <T> callCatching(reporter: ErrorReporter, block: suspend () -> T): T =
    try {
        block()
    } catch (e: Exception) {
        reporter.report(e)
        throw e
    }
