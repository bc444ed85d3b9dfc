/*
 * Maps each ConnectionType ordinal to a case number: WiFi 1, Cellular 2, VPN 3. Slots of constants
 * missing at runtime stay 0, as do those of any other constants.
 */
package io.ipinfo.device;

import io.ipinfo.device.models.ConnectionType;

public abstract class InterfaceTypeSwitchMap {

    public static final int[] CONNECTION_TYPE_SWITCH_MAP;

    static {
        int[] cases = new int[ConnectionType.values().length];
        try {
            cases[ConnectionType.WiFi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[ConnectionType.Cellular.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[ConnectionType.VPN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        CONNECTION_TYPE_SWITCH_MAP = cases;
    }
}
