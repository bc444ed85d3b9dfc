package com.ixdatra

import android.content.Context

/**
 * The asset (API) key the app initialized Ixdatra with, and the address of its service.
 */
internal object Settings {
    private const val PREFS = "ixdatra_settings"
    private const val KEY_ASSET = "asset"
    private const val KEY_BACKGROUND_LOCATION = "background_location"

    /** Base address of the Ixdatra service: the system property ixdatra.baseUrl, else the local stand-in. */
    val baseUrl: String
        get() = System.getProperty("ixdatra.baseUrl") ?: "http://127.0.0.1:8091/"

    fun setAssetKey(context: Context, assetKey: String) {
        prefs(context).edit().putString(KEY_ASSET, assetKey).apply()
    }

    fun setBackgroundLocationEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_BACKGROUND_LOCATION, enabled).apply()
    }

    fun getAssetKey(context: Context): String? = prefs(context).getString(KEY_ASSET, null)

    fun requireAssetKey(context: Context): String =
        requireNotNull(getAssetKey(context)) { "Ixdatra was not initialized with an asset key." }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
