/*
 * One traceroute probe result for a hop, with optional IPinfo data attached.
 */
package io.ipinfo.device.traceroute

import io.ipinfo.device.models.IPInfo
import java.util.UUID

data class Probe(
    val traceID: UUID,
    val hopNumber: Int,
    val index: Int,
    val destination: String,
    val result: ProbeResponse,
    val ipInfo: IPInfo?,
)
