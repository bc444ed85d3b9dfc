package io.ipinfo.device.traceroute

/** The outcome of a probe that got no reply within the timeout. */
object TimedOut : ProbeOutcome {
    override fun toString(): String = "TimedOut"
}
