/*
 * Attaches IPinfo data to one probe and shares lookups among probes with the same key. The first
 * probe for a key starts an async lookup while holding the mutex, and later probes await the same
 * Deferred. A non-null result is sent downstream as a copy of the probe with ipInfo filled in. A
 * null result emits nothing and frees the key for a later retry.
 */
package io.ipinfo.device.traceroute

import io.ipinfo.device.models.IPInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProbeWorker(
    private val mutex: Mutex,
    private val probeChannel: ProducerScope<Probe>,
    private val probe: Probe,
    private val jobs: MutableMap<String, Deferred<IPInfo?>>,
    private val key: String,
    private val session: TraceSession,
) {

    suspend fun execute(scope: CoroutineScope) {
        // Because the check-and-insert runs under the mutex, concurrent workers with one key start
        // at most one lookup.
        val job = mutex.withLock {
            jobs.getOrPut(key) {
                val networkTypeProviderInfo =
                    org.osmdroid.tileprovider.modules.g.p(probe, session.connectionDetails)
                // When g.p returns null, no traceroute header is built and null is passed on.
                val tracerouteHeader = networkTypeProviderInfo?.let {
                    org.slf4j.helpers.j.p(
                        session.deviceId,
                        it,
                    )
                }
                // The Deferred is created under the lock but awaited after the lock is released,
                // so other workers are not blocked while the lookup runs.
                scope.async {
                    resolveHop(
                        session,
                        key,
                        tracerouteHeader,
                    )
                }
            }
        }
        when (val resolved = job.await()) {
            // The identity check leaves untouched a newer job that another worker may already have
            // stored under this key.
            null -> mutex.withLock {
                // Drop the failed lookup so a later probe to the same address retries it
                if (jobs[key] === job) jobs.remove(key)
            }
            else -> probeChannel.send(
                Probe(
                    traceID = probe.traceID,
                    hopNumber = probe.hopNumber,
                    index = probe.index,
                    destination = probe.destination,
                    result = probe.result,
                    ipInfo = resolved,
                ),
            )
        }
    }
}
