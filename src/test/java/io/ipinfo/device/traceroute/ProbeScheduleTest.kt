/*
 * Checks the order and keys of ProbeSchedule's probes: for each probe index, all hops run in turn,
 * and each probe is keyed by hop times ten plus its index.
 */
package io.ipinfo.device.traceroute

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ProbeScheduleTest {
    @Test
    fun probesRunHopsInnerAndAreKeyedByHopAndProbeIndex() {
        val schedule = ProbeSchedule(3, 2, 1_000L, 70_000L)

        val pairs = schedule.probes.map { (it as ProbeSchedule.Probe).let { p -> p.hopNumber to p.probeIndex } }
        assertEquals(listOf(1 to 0, 2 to 0, 3 to 0, 1 to 1, 2 to 1, 3 to 1), pairs)
        // Key = hop * 10 + probe index; for example, hop 2 with probe 1 gives 21.
        assertEquals(listOf(10, 20, 30, 11, 21, 31), schedule.probesByKey.keys.toList())
        assertEquals(4464.toShort(), schedule.sequenceId)
    }

    @Test
    fun moreThanTenProbesPerHopIsRejected() {
        // Index 10 on hop 1 would give key 20, the key of hop 2's first probe, so at most ten
        // probes per hop fit this keying.
        assertThrows(IllegalArgumentException::class.java) { ProbeSchedule(3, 11, 0L, 0L) }
    }
}
