/*
 * Declares a final class with an empty body, holding no state or behavior.
 */
package io.ipinfo.device.traceroute;

public final class ProbeScheduleFactory {
}
