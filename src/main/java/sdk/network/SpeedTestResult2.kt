package sdk.network

/** Outcome of one throughput phase: average and peak rate (bits per second) and its stream count. */
data class SpeedTestResult2(val bps: Long, val peakBps: Long, val threads: Int)
