package com.google.android.exoplayer2

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import hu.gallaren.idokep.common.advert.UrlLimitWebViewClient
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.advert.SuspendDispatchLambda
import hu.gallaren.idokep.data.remote.data.city.model.CitySearchResponse
import hu.gallaren.idokepv3.utils.ErrorReporter

/**
 * The app's class that R8 filed here (the library halves merged into it are in h.2.kt): type 28
 * (Context, UrlLimitWebViewClient) loads an ad's view-tracking url in a hidden web view; type 29
 * (city remote source, ErrorReporter) searches cities by name.
 */
class h(@JvmField var b_3: Any?, @JvmField var c_2: Any?, @JvmField var a_2: Byte) {

    suspend fun o(query: String): List<IdokepLocation> {
        val errorReporter = c_2 as ErrorReporter
        val result = callCatching(errorReporter) { SuspendDispatchLambda(this, query, 12.toByte()).invoke() }
        return (result as CitySearchResponse).cities.map { city ->
            IdokepLocation(city.latitude, city.longitude, city.city, LocationSource.PRESET)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun p(url: String) {
        try {
            val webView = WebView(b_3 as Context)
            // 8 is View.GONE, layer type 1 is software rendering, and mixed content mode 0 is
            // always-allow. Any exception is logged, not rethrown.
            webView.setVisibility(8)
            webView.setLayerType(1, null)
            val settings = webView.getSettings()
            settings.setJavaScriptEnabled(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            settings.setMixedContentMode(0)
            webView.loadUrl(url)
            webView.setWebViewClient(c_2 as UrlLimitWebViewClient)
        } catch (e: Exception) {
            com.bumptech.glide.e.f("unable to load av", e)
        }
    }
}
