/*
 * Suspend block launched on the suite scope that fetches the colo header for the chosen asset URL
 * and stores it on that test's data.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.CoroutineScope

internal class SuiteDataUrlFetcher(
    private val data: VideoTestData,
    private val suite: VideoTestSuite.Impl,
    private val url: AssetUrl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        data.colo = suite.headerFetcher.fetchColoHeader(url.url)
    }
}
