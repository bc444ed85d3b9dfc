/*
 * Builds the fixed plan of traceroute probes: for each probe index from 0 up to numberOfProbes,
 * one Probe per hop from 1 to maxHops, kept as a read-only list and as a map keyed by hopNumber *
 * 10 + probeIndex. With maxHops 3 and 2 probes the list runs (1,0),(2,0),(3,0),(1,1),(2,1),(3,1),
 * and the probe for hop 3, index 1 has key 31. Probe objects are shared between the list and the
 * map, so filling in sentAt or outcome through one is visible through the other.
 */
package io.ipinfo.device.traceroute;

import java.util.LinkedHashMap;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ProbeSchedule {
    public static final ProbeScheduleFactory Companion = new ProbeScheduleFactory();
    public int nextIndex;
    public final long timestampNanos;
    public final short sequenceId;
    public final java.util.List probes;
    public final LinkedHashMap probesByKey;
    public int maxHops;

    public ProbeSchedule(int maxHops, int numberOfProbes, long timestampNanos, long sequence) {
        this.timestampNanos = timestampNanos;
        // Only the low 16 bits of sequence are kept, so 65537 becomes 1 and values from 32768 to
        // 65535 become negative.
        this.sequenceId = (short) (int) sequence;
        // Ten is the limit because an index of 10 would clash with the next hop: hop 1 with index
        // 10 gives key 20, the same as hop 2 with index 0.
        if (numberOfProbes > 10) {
            throw new IllegalArgumentException("numberOfProbes must be <= 10: the wire sequence packs probeIndex into one base-10 digit.");
        }
        java.util.List probeList = CollectionsKt.createListBuilder();
        for (int probeIndex = 0; probeIndex < numberOfProbes; probeIndex++) {
            int hopNumber = 1;
            // A maxHops below 1 adds no hops, so the list and map come out empty.
            if (1 <= maxHops) {
                while (true) {
                    probeList.add(new Probe(hopNumber, probeIndex));
                    if (hopNumber == maxHops) {
                        break;
                    }
                    hopNumber++;
                }
            }
        }
        this.probes = CollectionsKt.build(probeList);
        int expectedSize = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(this.probes, 10));
        // The map is sized from the probe count so it need not grow while being filled, and is
        // never given a capacity below 16.
        int capacity = expectedSize < 16 ? 16 : expectedSize;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        ListIterator iterator = this.probes.listIterator(0);
        while (true) {
            ListIterator probeIterator = iterator;
            if (!probeIterator.hasNext()) {
                break;
            }
            Object item = probeIterator.next();
            Probe probe = (Probe) item;
            // Key packs the hop number and the probe index as its last decimal digit
            map.put(probe.hopNumber * 10 + probe.probeIndex, item);
        }
        this.probesByKey = map;
        this.maxHops = maxHops;
    }

    /** One (hop, probe) pair of the schedule; sentAt and outcome are filled in as the trace runs. */
    public static final class Probe {
        public final int hopNumber;
        public final int probeIndex;
        public Long sentAt;
        public ProbeOutcome outcome;

        public Probe(int hopNumber, int probeIndex) {
            this.hopNumber = hopNumber;
            this.probeIndex = probeIndex;
        }
    }
}
