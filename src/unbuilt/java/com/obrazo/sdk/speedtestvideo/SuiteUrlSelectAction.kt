/*
 * Chooses the asset URL for the next test and creates its data record. It then starts DNS
 * resolution under a six-second timer whose callback, SuiteTimeoutAction, continues without an
 * answer.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.launch

internal class SuiteUrlSelectAction(
    private val suite: VideoTestSuite.Impl
) : () -> Unit {

    override fun invoke() {
        var url: AssetUrl? = null
        // Keep picking until the selector returns one of the configured asset URLs
        do {
            // The selector gets the full params and may return a URL outside assetUrls; such picks
            // are discarded and it is asked again.
            val candidate = suite.source.urlSelector.pick(suite.currentParams())
            if (suite.currentParams().assetUrls.contains(candidate)) {
                url = candidate
            }
        } while (url == null)
        val selectedUrl: AssetUrl = url
        val data = VideoTestData(url = selectedUrl)
        suite.data = data
        // Stamped before resolution is launched, so the lookup duration starts here.
        data.dnsLookupStartTimeMs = SystemClock.elapsedRealtime()
        suite.timer = scheduleSimpleTimer(
            timeout = 6000L,
            callback = SuiteTimeoutAction(suite, selectedUrl)
        )
        suite.scope.launch(block = SuiteDnsResolveCoroutine(suite, selectedUrl))
    }
}
