/*
 * Suspend wrapper that passes the flag and throughput session to the speed test engine's worker.
 */
package hu.gallaren.idokepv3.notification

import sdk.network.ThroughputSession
import sdk.network.data.remote.speedtest.SpeedTestEngine

@Suppress("unused")
suspend fun runSpeedTestWorker(engine: SpeedTestEngine, session: ThroughputSession, flag: Boolean) {
    engine.runWorker(flag, session)
}
