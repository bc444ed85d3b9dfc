package io.ipinfo.device.traceroute;

/** A traceroute event; the classes of this package implement it. */
public interface ProbeEvent {
}
