/*
 * A single Comparator class that covers three element types, with kind choosing the type and its
 * sort key.
 */
package sdk.network;

import java.util.Comparator;

import sdk.data.model.mobile.SimCard;
import sdk.data.model.test.ThroughputConnection;
import sdk.data.model.webbrowsing.ResourceMeasurement;

/**
 * Orders connections by open time, SIM cards by slot index or resources by response end,
 * depending on {@code kind}.
 */
public final class ConnectionComparator implements Comparator {
    /**
     * 0 selects throughput connections, 1 selects SIM cards, and any other value selects resource
     * measurements; an element of another type fails its cast with ClassCastException.
     */
    public final byte kind;

    public ConnectionComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Boxed compareTo sorts ascending: openedAtMs 100 against 250 gives a negative result, so
        // the 100 connection sorts first.
        switch (this.kind) {
            case 0 -> {
                return Long.valueOf(((ThroughputConnection) a).getOpenedAtMs()).compareTo(Long.valueOf(((ThroughputConnection) b).getOpenedAtMs()));
            }
            case 1 -> {
                return Integer.valueOf(((SimCard) a).getSimSlotIndex()).compareTo(Integer.valueOf(((SimCard) b).getSimSlotIndex()));
            }
            default -> {
                return Long.valueOf(((ResourceMeasurement) a).getResponseEndMs()).compareTo(Long.valueOf(((ResourceMeasurement) b).getResponseEndMs()));
            }
        }
    }
}
