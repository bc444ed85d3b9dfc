/*
 * Maps each IpVersion2 ordinal to a case number, V6 to 1 and V4 to 2; a constant missing at
 * runtime leaves its slot 0.
 */
package io.ipinfo.device.data;

import io.ipinfo.device.IpVersion2;

public abstract class IpVersionSwitchMap {

    public static final int[] IP_VERSION_SWITCH_MAP;

    static {
        int[] cases = new int[IpVersion2.values().length];
        try {
            cases[IpVersion2.V6.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[IpVersion2.V4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        IP_VERSION_SWITCH_MAP = cases;
    }
}
