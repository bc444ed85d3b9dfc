/*
 * Holds the mutable measurements gathered for one video test against a single asset URL: DNS and
 * playback timings, bitrate and rendition figures, stall totals and logged events. Most fields
 * start at zero, empty or null and are assigned as the test runs.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

/**
 * As a data class, copy() is shallow, so a copy shares the same renditionTimeTotals map and event
 * lists, and changes made through one show in the other. Equality compares every field, the
 * mutable ones included.
 */
internal data class VideoTestData(
    val assetUrl: AssetUrl,
    var colo: String? = null,
    var dnsLookupStartTimeMs: Long = 0L,
    var dnsLookupTimeMs: Long = 0L,
    var hostAddress: String? = null,
    var startTimeMs: Long = 0L,
    var endTimeMs: Long = 0L,
    var firstFrameMs: Long? = null,
    var elapsedTimeMs: Long? = null,
    var timeToFirstFrameMs: Long? = null,
    var startBitrate: Int = 0,
    var startRendition: String = "",
    var endBitrate: Int = 0,
    var endRendition: String = "",
    var renditionShifts: Int = 0,
    var meanBitrate: Int? = 0,
    var expectedMaxRenditionBitrate: Int = 0,
    val renditionTimeTotals: MutableMap<Int, RenditionTimeTotal> = mutableMapOf(),
    var stallMs: Long = 0,
    var stallRatio: Float? = null,
    var stallPercentage: Float? = null,
    var playerResolutionHeight: Int = 0,
    var playerResolutionWidth: Int = 0,
    var maximumRendition: String = "",
    var maximumRenditionBitrate: Int = 0,
    var mostCommonRendition: String = "",
    var mostCommonRenditionBitrate: Int = 0,
    var timeout : Timeout? = null,
    val playerEvents: MutableList<PlayerTestLogEvent> = mutableListOf(),
    var testSuiteEvents: MutableList<TestSuiteLogEvent> = mutableListOf(),
    var meanIndicatedBitrate: Int = 0,
)
