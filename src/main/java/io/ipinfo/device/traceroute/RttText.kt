package io.ipinfo.device.traceroute

import kotlin.time.Duration.Companion.nanoseconds

/** A round-trip time in nanoseconds as a duration text, such as "4.2ms". */
fun rttText(rttNanos: Long): String = rttNanos.nanoseconds.toString()
