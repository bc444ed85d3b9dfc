/*
 * Two IP versions, declared V6 first, so V6 has ordinal 0.
 */
package io.ipinfo.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IpVersion2 {
    V6,
    V4;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    IpVersion2() {
    }
}
