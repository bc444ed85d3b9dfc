package sdk.network

import android.location.Location
import sdk.data.model.location.LocationSnapshot
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.CoverageConfig
import sdk.network.repository.collectors.location.LocationCollector

/**
 * The coverage collector: on each location update at least the configured interval and distance
 * from the last one, the visible cells are added to per-cell aggregates (registered votes, signal
 * and the signal gap to the serving cell).
 */
class LocationUpdateHandler(private val locationCollector: LocationCollector) : LocationListener2 {
    internal val aggregates = LinkedHashMap<Triple<String, Int?, Int?>, CellAggregate>()
    private var lastSnapshot: LocationSnapshot? = null

    fun start() = locationCollector.register(this)

    fun stop() = locationCollector.unregister(this)

    override fun onSnapshot(snapshot: LocationSnapshot) {
        val config = RemoteConfig.getConfig()?.coverageConfig ?: CoverageConfig()
        lastSnapshot?.let { last ->
            val distance = FloatArray(1)
            Location.distanceBetween(last.latitude, last.longitude, snapshot.latitude, snapshot.longitude, distance)
            if (snapshot.timestamp.timestamp - last.timestamp.timestamp < config.coverageMinIntervalMs ||
                distance[0] < config.coverageMinDistanceMeters
            ) return
        }
        lastSnapshot = snapshot
        val cells = CellInfoCollector.collectCellInfos()
        val serving = cells.firstOrNull { it.isRegistered }
        synchronized(aggregates) {
            for (mapped in cells) {
                val key = Triple(mapped.cell.type, mapped.cell.arfcn, mapped.cell.pci)
                aggregates.getOrPut(key) { CellAggregate(key.first, key.second, key.third) }.accumulate(mapped, serving)
            }
        }
    }
}
