/*
 * Declares a final class with an empty body, holding no state or behavior.
 */
package io.ipinfo.device.utils;

public final class EndpointsCompanion {
}
