/*
 * Tears down the player objects reachable from a host. It passes the Impl's listeners to
 * releaseAssets, releases the view's player, then clears the view and impl references from the
 * inside out.
 */
package com.obrazo.sdk.speedtestvideo

import com.google.android.exoplayer2.analytics.b
import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.u1

interface VideoPlayerResourceManager {
    class Impl: VideoPlayerResourceManager {

        var host: VideoPlayer.Impl.Host? = null

        /**
         * Each ?.apply step stops the walk at a missing link. The outer references are still
         * cleared: videoView whenever impl exists, and impl whenever host exists.
         */
        fun release() {
            host?.apply {
                impl?.apply {
                    videoView?.apply {
                        player?.apply {
                            releaseAssets(playerListener, analyticsListener)
                        }
                        // After release, the view no longer holds a reference to the released
                        // player.
                        playerView.run {
                            player?.release()
                            player = null
                        }
                    }
                    videoView = null
                }
                impl = null
            }
        }
    }
}

private fun u1.releaseAssets(listener: i1, analyticsListener: b) {
    p(listener)
    b1()
    f.r1()
    f.O.f.f(analyticsListener)
}
