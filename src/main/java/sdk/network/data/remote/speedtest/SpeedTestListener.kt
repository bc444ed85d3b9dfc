package sdk.network.data.remote.speedtest

/** Progress of a speed test run, as the host app follows it. */
interface SpeedTestListener {
    fun onPhaseChanged(phase: SpeedTestPhase)
    fun onIdentityDetected(ip: String?, city: String?)
    fun onProgress(percent: Int, phase: SpeedTestPhase)
    fun onProgress(bps: Long, phase: SpeedTestPhase)
    fun onPingFinished(latencyMs: Long?)
    fun onError(message: String)
}
