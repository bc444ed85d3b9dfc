/*
 * Immutable record of one throughput run, holding its target, chunk and update settings, byte
 * total, timings and per-connection entries.
 */
package sdk.data.model.test

/**
 * firstByteMs and lastByteMs stay null unless supplied, and notSentLowatSockets defaults to zero.
 */
data class ThroughputDiagnostics(

  val url: String,

  val chunkBytes: Int,

  val updateIntervalMs: Long,

  val finalWindowStartIndex: Int,

  val totalBytes: Long,

  val firstByteMs: Long? = null,

  val lastByteMs: Long? = null,

  val teardownMs: Long,

  val hardTimeoutHit: Boolean,

  val notSentLowatSockets: Int = 0,

  val connections: List<ThroughputConnection>
)
