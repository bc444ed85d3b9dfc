/*
 * Three interface kinds, WIFI, CELLULAR and VPN, with a cached entries list.
 */
package io.ipinfo.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InterfaceType {
    WIFI,
    CELLULAR,
    VPN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    InterfaceType() {
    }
}
