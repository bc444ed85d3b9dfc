/*
 * Fires when DNS resolution outlasts its timer: cancels the suite's child coroutines, including
 * the pending resolve, and continues with the URL anyway.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.cancelChildren

internal class SuiteTimeoutAction(
    private val suite: VideoTestSuite.Impl,
    private val url: AssetUrl
) : () -> Unit {

    override fun invoke() {
        suite.scope.coroutineContext.cancelChildren()
        suite.continueWith(url)
    }
}
