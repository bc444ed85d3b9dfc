/*
 * Names of stored settings; SettingsStore uses each name as a key.
 */
package com.pelmelix.m2sdk.core

enum class SettingKey { LAST_WIFI_CONNECTED_RECORD_ID }
