/*
 * Keeps SDK settings as ints in the private m2sdk_settings preferences file, keyed by SettingKey
 * name.
 */
package com.pelmelix.m2sdk.core

import android.content.Context

/**
 * The SDK's persisted settings.
 */
class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("m2sdk_settings", Context.MODE_PRIVATE)

    fun put(key: SettingKey, value: Int) {
        prefs.edit().putInt(key.name, value).apply()
    }

    /**
     * The contains check lets an unset key give null rather than 0.
     */
    fun getInt(key: SettingKey): Int? = if (prefs.contains(key.name)) prefs.getInt(key.name, 0) else null
}
