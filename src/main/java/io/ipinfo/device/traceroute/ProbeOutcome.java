package io.ipinfo.device.traceroute;

/** A traceroute outcome; the classes of this package implement it. */
public interface ProbeOutcome {
}
