/*
 * Suspend block launched by SuiteUrlSelectAction that starts DNS resolution for the chosen asset
 * URL; the answer arrives through SuiteDnsResultHandler instead of as a return value.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.CoroutineScope

internal class SuiteDnsResolveCoroutine(
    private val suite: VideoTestSuite.Impl,
    private val url: AssetUrl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        suite.dnsResolver.resolve(
            host = url.url,
            completion = SuiteDnsResultHandler(suite, url)
        )
    }
}
