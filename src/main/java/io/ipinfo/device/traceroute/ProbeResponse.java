package io.ipinfo.device.traceroute;

/** A traceroute response; the classes of this package implement it. */
public interface ProbeResponse {
}
