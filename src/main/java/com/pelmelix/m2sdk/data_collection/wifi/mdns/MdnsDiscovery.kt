/*
 * Finds the services visible on the local network over mDNS and collects them in one ScanState.
 * start registers the DNS-SD meta-query and launches a background coroutine that, after windowMs,
 * calls the stop-once and phase-1 actions; each answer becomes a "name.type" string in
 * scanState.serviceTypes. drainDiscoveryAndResolves then browses each collected type for windowMs
 * in turn, gathers the services found and resolves them, with a one-permit semaphore letting a
 * single resolve run at a time. Within a resolve, the callbacks share an atomic flag so only the
 * first outcome is handled, and a second flag resumes the waiting coroutine once.
 */
package com.pelmelix.m2sdk.data_collection.wifi.mdns

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.pelmelix.m2sdk.coroutines.CoroutineScopes
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore

/** Told when an mDNS scan ends, with the reason. */
fun interface ScanListener {
    fun onFinished(state: ScanState, reason: String)
}

/** One mDNS scan: the service types found in phase 1 and the services resolved after it. */
class ScanState(val listener: ScanListener) {
    /**
     * Insertion-ordered so phase 2 browses types in the order they were found, and a set so a type
     * answered twice is browsed once; synchronized because listener callbacks add to it while
     * background coroutines read it.
     */
    val serviceTypes: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * Filled by the resolve callbacks; finishResolve reads its size for the log line.
     */
    val services: MutableList<NsdServiceInfo> = Collections.synchronizedList(ArrayList())
}

/**
 * mDNS discovery in two phases: the DNS-SD meta-query lists the service types on the network
 * (phase 1), then each type is discovered and its services resolved, one resolve slot at a time.
 */
class MdnsDiscovery(
    context: Context,
    val scanState: ScanState,
    val windowMs: Long = 3000,
    private val resolveTimeout: Long = 5000,
) {
    val logger: M2SDKLogger = M2SDKLogger.getLogger("WIFI")
    val nsd = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    var phase1Done = false
    /**
     * One permit: a resolve holds it from acquire until its callback calls releaseSlot, so the
     * resolves launched together in drainDiscoveryAndResolves queue behind one another.
     */
    private val slot = Semaphore(1)
    /**
     * Kept as one instance because NsdManager identifies a running discovery by its listener
     * object, so stopDiscovery must pass the same one that start registered.
     */
    private val metaListener = FoundListener(this) { onServiceFoundType(it) }

    fun start() {
        val stopOnce = StopDiscoveryOnce(AtomicBoolean(false), this)
        // Phase 1 listens for windowMs, 3000 ms by default, before the coroutine below ends it;
        // start itself returns at once.
        nsd.discoverServices(META_QUERY, NsdManager.PROTOCOL_DNS_SD, metaListener)
        CoroutineScopes.backgroundScope.launch {
            delay(windowMs)
            // The meta-query is stopped before the phase-1 action runs, and both wait for the full
            // window.
            stopOnce()
            Phase1DoneAction(this@MdnsDiscovery)()
        }
    }

    /** A meta-query answer names the type as "_http" in "_tcp.local.". */
    private fun onServiceFoundType(info: NsdServiceInfo) =
        ServiceFoundHandler(this)("${info.serviceName}.${info.serviceType.removeSuffix(".").removeSuffix(".local")}")

    fun onServiceFound(name: String) {
        logger.d(TAG, "Service type found: $name")
        // A repeated type is logged again, but the set keeps a single copy.
        scanState.serviceTypes.add(name)
    }

    /**
     * Stops only the meta-query; each phase-2 listener is stopped inside
     * drainDiscoveryAndResolves.
     */
    fun stopDiscovery() = nsd.stopServiceDiscovery(metaListener)

    fun resolveTimeoutMs(): Long = resolveTimeout

    fun releaseSlot() {
        // Releasing a kotlinx Semaphore whose permit is already free throws IllegalStateException,
        // so a release when the permit is free is skipped.
        if (slot.availablePermits == 0) slot.release()
    }

    fun finishResolve(next: () -> Unit) {
        logger.d(TAG, "Resolve finished; ${scanState.services.size} service(s) resolved")
        next()
    }

    suspend fun resolve(info: NsdServiceInfo) {
        // Suspends until the previous resolve has released the slot.
        slot.acquire()
        // Whichever callback sets this first handles the outcome; the other returns at once when
        // it finds the flag already set.
        val resolved = AtomicBoolean(false)
        suspendCancellableCoroutine { cont ->
            val done = AtomicBoolean(false)
            // Resumes cont at most once, since resuming a continuation twice throws
            // IllegalStateException.
            val next = { if (done.compareAndSet(false, true)) cont.resume(Unit) }
            nsd.resolveService(info, object : NsdManager.ResolveListener {
                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    if (!resolved.compareAndSet(false, true)) return
                    scanState.services.add(serviceInfo)
                    releaseSlot()
                    finishResolve(next)
                }

                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    if (!resolved.compareAndSet(false, true)) return
                    logger.e(TAG, "Resolve failed for ${serviceInfo.serviceName}: $errorCode")
                    releaseSlot()
                    finishResolve(next)
                }
            })
            // Gets the same flag and next, and runs on the background scope beside the pending
            // resolve rather than inside this suspended coroutine.
            CoroutineScopes.backgroundScope.launch { resolveTimeout(this@MdnsDiscovery, resolved, info, next) }
        }
    }

    companion object {
        const val TAG = "mDNS_Discovery"
        const val META_QUERY = "_services._dns-sd._udp"
    }
}

/** Discovery listener that hands each found service on. */
class FoundListener(private val discovery: MdnsDiscovery, private val onFound: (NsdServiceInfo) -> Unit) :
    NsdManager.DiscoveryListener {
    override fun onServiceFound(serviceInfo: NsdServiceInfo) = onFound(serviceInfo)
    /**
     * Lost services are ignored, so a found list only grows during its window.
     */
    override fun onServiceLost(serviceInfo: NsdServiceInfo) = Unit
    override fun onDiscoveryStarted(serviceType: String) {
        discovery.logger.d(MdnsDiscovery.TAG, "Discovery started: $serviceType")
    }
    override fun onDiscoveryStopped(serviceType: String) {
        discovery.logger.d(MdnsDiscovery.TAG, "Discovery stopped: $serviceType")
    }
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        discovery.logger.e(MdnsDiscovery.TAG, "Discovery failed: $serviceType ($errorCode)")
    }
    /**
     * A failed stop is ignored without a log line.
     */
    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit
}

/** Phase 2: discovers the services of each type found in phase 1, resolves them, then ends the scan. */
internal suspend fun drainDiscoveryAndResolves(discovery: MdnsDiscovery) {
    // Synchronized because each type's listener callbacks add to it.
    val found = Collections.synchronizedList(ArrayList<NsdServiceInfo>())
    // Iterates a copy, so types added from here on are not browsed; each type costs one window, so
    // four types at 3000 ms take about 12 s before any resolve starts.
    for (type in discovery.scanState.serviceTypes.toList()) {
        val listener = FoundListener(discovery) { found.add(it) }
        discovery.nsd.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, listener)
        delay(discovery.windowMs)
        discovery.nsd.stopServiceDiscovery(listener)
    }
    // coroutineScope returns only once every launched resolve has finished, and the slot still
    // runs them one after another.
    coroutineScope { found.toList().forEach { launch { discovery.resolve(it) } } }
    ScanCompleteAction(discovery, discovery.scanState)()
}
