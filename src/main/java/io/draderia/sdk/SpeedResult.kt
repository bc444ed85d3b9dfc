package io.draderia.sdk

/** A throughput reading in bits per second, with the worker count and its time since the measurement began. */
data class SpeedSample(val speedBps: Long, val threads: Int, val offsetMs: Long)

/** The average throughput of a run in bits per second and the readings taken during it. */
data class SpeedResult(val averageBps: Long, val samples: List<SpeedSample>)
