package hu.gallaren.idokep.data.repository.cognition

import io.ipinfo.device.traceroute.NativeIcmpSocket
import io.ipinfo.device.traceroute.y
import hu.gallaren.idokep.data.remote.data.mapOverlay.model.SerializerProvider
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun collectTraceroute(
    socket: NativeIcmpSocket,
    schedule: y,
    clock: SerializerProvider,
    collector: FlowCollector<io.ipinfo.device.traceroute.c>
) {
    val timeout = schedule.b
    val startTime = schedule.a
    val probes = schedule.c

    while (true) {
        val now = clock.invoke().toLong()

        val events = buildList<io.ipinfo.device.traceroute.c> {
            // Probe number i becomes due at startTime + i * 20.
            while (schedule.e < probes.size) {
                val index = schedule.e
                // With startTime 1000, probe 3 becomes due at 1060.
                if (index * 20L + startTime > now) break
                val probe = probes[index]
                schedule.e++
                if (probe.a <= schedule.f) {
                    probe.c = now
                    add(io.ipinfo.device.traceroute.a(probe.a, probe.b))
                }
            }

            for (probe in probes) {
                val sentTime = probe.c
                if (probe.d == null && sentTime != null && sentTime + timeout <= now) {
                    val result = io.ipinfo.device.traceroute.i.a
                    probe.d = result
                    add(io.ipinfo.device.traceroute.b(probe.a, probe.b, result))
                }
            }
        }

        for (event in events) {
            when (event) {
                is io.ipinfo.device.traceroute.a -> try {
                    // The second argument is event.a * 10 + event.b, so 5 and 2 give 52.
                    // Cancellation is rethrown rather than skipped.
                    socket.c(event.a, event.a * 10 + event.b)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A probe that cannot be sent is skipped.
                }
                is io.ipinfo.device.traceroute.b -> collector.emit(event)
            }
        }

        val nextSend = if (schedule.e < probes.size) schedule.e * 20L + startTime else null
        val nextTimeout = probes.filter { it.d == null && it.c != null }.minOfOrNull { it.c!! + timeout.toLong() }
        // With no probe left to send and none awaiting a reply, the collection ends.
        val deadline = listOfNotNull(nextSend, nextTimeout).minOrNull() ?: return

        // The wait is never negative. A null reply re-runs the loop to send due probes and report
        // timeouts.
        val reply = socket.b((deadline - now).coerceAtLeast(0L)) ?: continue
        val probe = schedule.d[reply.a]
        var replyEvents: List<io.ipinfo.device.traceroute.c> = emptyList()
        if (probe != null) {
            val sentTime = probe.c
            // A reply for a probe that already timed out or already answered is dropped, so each
            // probe yields one result.
            if (probe.d == null && sentTime != null) {
                val result = io.ipinfo.device.traceroute.h(reply.c_2, reply.d)
                probe.d = result
                // A reply with code 0 caps the hops that are still sent.
                if (reply.b == 0) {
                    // min only ever lowers the cap, so a later reply cannot raise it.
                    schedule.f = min(schedule.f, probe.a)
                }
                replyEvents = listOf(io.ipinfo.device.traceroute.b(probe.a, probe.b, result))
            }
        }

        for (event in replyEvents) {
            when (event) {
                is io.ipinfo.device.traceroute.b -> collector.emit(event)
                is io.ipinfo.device.traceroute.a -> {}
            }
        }
    }
}
