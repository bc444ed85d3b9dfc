package com.pelmelix.m2sdk.database.entities

/**
 * A Wi-Fi connection record.
 */
open class WifiEntity(val id: Int)
