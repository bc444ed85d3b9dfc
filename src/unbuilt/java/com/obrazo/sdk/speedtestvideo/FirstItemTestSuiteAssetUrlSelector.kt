/*
 * Picks the first candidate asset URL from the test suite parameters.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

class FirstItemTestSuiteAssetUrlSelector : TestSuiteAssetUrlSelector {
    override fun selectAssetUrl(params: TestSuiteParams): AssetUrl? {
        // An empty list makes first() throw NoSuchElementException instead of returning null.
        return params.assetUrls.first()
    }
}
