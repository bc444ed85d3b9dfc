package com.pelmelix.m2sdk.business.models

/**
 * One barometer reading in hPa and the time it was taken, in epoch milliseconds.
 */
data class BaroEntry(val value: Float, val timestamp: Long)
