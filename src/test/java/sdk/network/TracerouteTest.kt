/*
 * Exercises traceroute two ways. A single TracerouteJob against localhost must return a result
 * whose hops match, in order, the hops passed to its per-hop callback.
 * MultiLatencyTestEngine.runTraceroutes must pick, from a batch of requests, only the hosts that
 * asked for a trace and whose DNS lookup succeeded.
 */
package sdk.network

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sdk.data.model.network.DnsResult
import sdk.data.model.test.TracerouteHop
import sdk.network.data.remote.model.MultiLatencyHostConfig
import sdk.network.data.remote.network.TracerouteEngine

class TracerouteTest {

    @Test
    fun traceToThisMachineEndsWithinThreeHopsAndReportsEachHop() = runBlocking {
        val reported = mutableListOf<TracerouteHop>()
        // run takes the surrounding scope, and coroutineScope waits for anything launched in it
        // before the assertions read the result.
        val result = coroutineScope {
            TracerouteJob(null, null, "localhost", 1, { reported.add(it) }, TracerouteEngine(), "batch-1", 500).run(this)
        }
        assertEquals("localhost", result.host)
        assertEquals("batch-1", result.batchId)
        // localhost may resolve to the IPv4 or the IPv6 loopback address depending on the machine,
        // so either is accepted.
        assertTrue(result.resolvedIp == "127.0.0.1" || result.resolvedIp == "0:0:0:0:0:0:0:1")
        // Either the first hop is this machine itself, or three silent hops end the trace.
        assertTrue(result.hops.size in 1..3)
        assertEquals(result.hops, reported)
    }

    @Test
    fun latencyEngineTracesOnlyRequestedHostsWithAResolvedAddress() = runBlocking {
        val resolved = DnsResult(true, listOf("127.0.0.1"))
        // One request per case. "traced" asks for a trace and resolved, "not-asked" resolved
        // without asking, and "unresolved" asked but its lookup failed. Only the first qualifies.
        val requests = arrayListOf(
            LatencyTestRequest(MultiLatencyHostConfig(uniqueId = "traced", url = "localhost", runTraceroute = true),
                HostDnsResults(resolved, null, null)),
            LatencyTestRequest(MultiLatencyHostConfig(uniqueId = "not-asked", url = "localhost"),
                HostDnsResults(resolved, null, null)),
            LatencyTestRequest(MultiLatencyHostConfig(uniqueId = "unresolved", url = "localhost", runTraceroute = true),
                HostDnsResults(DnsResult(false), null, null)),
        )
        val results = MultiLatencyTestEngine().runTraceroutes(requests)
        // Each result's batchId carries the host's uniqueId, so mapping it shows exactly which
        // requests were traced.
        assertEquals(listOf("traced"), results.map { it.batchId })
        assertEquals("127.0.0.1", results.single().resolvedIp)
    }
}
