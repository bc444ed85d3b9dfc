/*
 * Top-level live radar payload whose radar object may be null.
 */
package hu.gallaren.idokep.data.remote.data.liveradar.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveRadarResponse(
    val radar: RadarResponse?
)
