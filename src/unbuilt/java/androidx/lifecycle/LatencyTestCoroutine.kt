/*
 * Holds two suspend helpers. repeatOnLifecycle registers an o0 observer and suspends until
 * ON_DESTROY or until it is cancelled; its finally block always cancels the running job and
 * removes the observer. runLatencyTests gathers DNS servers and NAT IPs, runs TCP connects,
 * traceroutes and pings over the resolved hosts, and packs everything into one
 * MultiLatencyTestResult.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Objects
import kotlin.jvm.internal.Ref
import sdk.data.model.network.DnsResult
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.test.PingResult
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.model.MultiLatencyHostConfig
import sdk.network.data.remote.ping.PingClient
import sdk.network.HostResolution
import sdk.network.LatencyTestRunner

/**
 * The state must be CREATED, STARTED or RESUMED, because the upTo and downFrom lookups have no
 * event for the others and the `!!` would throw.
 */
internal suspend fun Lifecycle.repeatOnLifecycle(
        state: Lifecycle.State,
        dispatcher: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
) {
    // If the lifecycle is already destroyed, the function returns at once and the block never
    // runs.
    if (currentState === Lifecycle.State.DESTROYED) return

    val jobRef = Ref.ObjectRef<Job?>()
    val observerRef = Ref.ObjectRef<LifecycleEventObserver?>()
    try {
        // Adding the observer dispatches the events that bring it up to the current state, so a
        // lifecycle already past the start event launches the block straight away. For STARTED,
        // the start event is ON_START and the stop event is ON_STOP.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startEvent = Lifecycle.Event.upTo(state)!!
            val stopEvent = Lifecycle.Event.downFrom(state)!!
            val mutex = Mutex()
            val observer = o0(startEvent, jobRef, dispatcher, stopEvent, continuation, mutex, block)
            observerRef.element = observer
            addObserver(observer)
        }
    } finally {
        // The job was launched in the given scope, not the caller's, so it has to be cancelled
        // here for the block to end when this function returns or is cancelled.
        jobRef.element?.cancel()
        observerRef.element?.let { removeObserver(it) }
    }
}

internal suspend fun runLatencyTests(
        hosts: List<HostResolution>,
        collectionManager: CollectionManager,
        tests: LatencyTestRunner
): MultiLatencyTestResult {
    val resolvedHosts = org.greenrobot.eventbus.g.a(hosts)

    val dnsServers = collectionManager.getConnectivityCollector().getCurrentDnsServers()
    val natIps = collectionManager.getConnectivityCollector().getCurrentNatIps()

    // Only hosts whose config sets runTcpConnect get a TCP connect, while traceroutes run on every
    // resolved host.
    val tcpHosts = resolvedHosts.filter { it.config.runTcpConnect }
    val tcpResults = tests.tcpConnectClient.tcpConnectAllResolved(tcpHosts)

    val tracerouteResults = tests.runTraceroutes(resolvedHosts)
    val pingHosts = resolvedHosts.filter { it.config.runPing }
    val pingResults = mutableListOf<PingResult?>()

    // Each ping host gets up to three pings (IPv4, IPv6 and OS default), with count 3 each, and
    // only the first IP of each DNS result is pinged.
    for (multiLatencyHostConfig in pingHosts) {
        val config: MultiLatencyHostConfig = multiLatencyHostConfig.config
        val dnsResult = multiLatencyHostConfig.dnsResults
        val IPv4Result = dnsResult.ipv4
        val IPv6Result = dnsResult.ipv6
        val osDefaultRes = dnsResult.osDefault

        val url = config.url
        // A missing uniqueId becomes an empty string.
        val uniqueId = config.uniqueId ?: ""

        val ipv4SocketAddr: String? = IPv4Result?.ips?.firstOrNull()
        val ipv6SocketAddr: String? = IPv6Result?.ips?.firstOrNull()

        val pingRequests: MutableList<PingResult?> = com.bumptech.glide.k.l()
        if (config.runIPv4 && IPv4Result?.success == true && ipv4SocketAddr != null) {
            pingRequests.add(
                PingClient.performSinglePing(
                    ipv4SocketAddr,
                    url,
                    uniqueId,
                    count = 3,
                    ipVersion6 = false
                )
            )
        }
        if (config.runIPv6 && IPv6Result?.success == true && ipv6SocketAddr != null) {
            pingRequests.add(
                PingClient.performSinglePing(
                    ipv6SocketAddr,
                    url,
                    uniqueId,
                    count = 3,
                    ipVersion6 = true
                )
            )
        }
        // runOsDefault is compared with true, so a null value skips the OS-default ping. That
        // ping's IP version follows the result's isIpv6 flag.
        if (config.runOsDefault == true && osDefaultRes?.dnsResult?.success == true) {
            val osSocketAddr = osDefaultRes.dnsResult.ips.firstOrNull()
            if (osSocketAddr != null) {

                pingRequests.add(
                    PingClient.performSinglePing(
                        osSocketAddr,
                        url,
                        uniqueId,
                        count = 3,
                        ipVersion6 = osDefaultRes.isIpv6
                    )
                )
            }
        }

        pingResults.addAll(com.bumptech.glide.k.f(pingRequests))
    }
    Objects.toString(tracerouteResults)
    val allDnsResults = mutableListOf<DnsResult>()
    // Up to three DNS results are collected per host, in the order IPv4, IPv6, OS default, with
    // nulls skipped. For example, one host with only IPv4 and another with both IPv4 and IPv6 give
    // three results.
    for (host in resolvedHosts) {
        allDnsResults.addAll(
            listOfNotNull(host.dnsResults.ipv4, host.dnsResults.ipv6, host.dnsResults.osDefault?.dnsResult)
        )
    }
    return MultiLatencyTestResult(allDnsResults, tcpResults, tracerouteResults, pingResults, dnsServers, natIps)
}
