/*
 * Takes the DNS answer for a selected URL and, if the suite's timer still allows it, records the
 * address and moves the suite on.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal class SuiteDnsResultHandler(
    private val suite: VideoTestSuite.Impl,
    private val url: AssetUrl
) : (String?) -> Unit {

    override fun invoke(result: String?) {
        // A null or cancelled timer drops the answer; otherwise the timer is cancelled, a null
        // address is stored as is, and the suite continues with this URL.
        suite.timer?.takeIf { it.state != SimpleTimer.State.Cancelled }?.apply {
            cancel()
            suite.data?.apply {
                hostAddress = result
            }
            suite.continueWith(url)
        }
    }
}
