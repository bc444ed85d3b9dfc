package sdk.network.data.remote.speedtest

/**
 * Phases of a speed test.
 *
 * - [IDLE] – default state.
 * - [LATENCY] – latency measurement phase.
 * - [DOWNLOAD] – data-receive phase.
 * - [UPLOAD] – data-upload phase.
 * - [COMPLETED] – terminal success state.
 * - [ERROR] – terminal failure state.
 * - [INITIALIZING] – the run looks up its network before the latency phase.
 */
enum class SpeedTestPhase { IDLE, LATENCY, DOWNLOAD, UPLOAD, COMPLETED, ERROR, INITIALIZING }
