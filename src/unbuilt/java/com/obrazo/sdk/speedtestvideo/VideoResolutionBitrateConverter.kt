/*
 * Builds a lookup from rendition resolution to bitrate.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Rendition

class VideoResolutionBitrateConverter(renditions: List<Rendition>) {

    /**
     * associate keeps the last rendition for a duplicate resolution. An empty list gives an empty
     * map.
     */
    val bitrateByResolution = renditions.associate { it.resolution to it.bitrate }

}
