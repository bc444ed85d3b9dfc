/*
 * Relays location snapshots from a LocationTracker to registered listeners. getInstance binds the
 * tracker and must run before collect or onStop, which would otherwise hit an uninitialized
 * tracker. collect hooks the callback into the tracker, adds the built-in receiver and starts
 * tracking. onStop reverses the tracker side, while listeners stay registered.
 */
package sdk.network.repository.collectors.location

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import sdk.data.model.location.LocationSnapshot
import sdk.network.BaseCollector
import sdk.network.CollectorState2
import sdk.network.LocationListener2
import sdk.network.LocationSnapshotReceiver
import sdk.network.LocationTracker

/**
 * Starts the location tracker and hands each fix to the registered listeners; the last fix is
 * kept for the measurements.
 */
object LocationCollector : BaseCollector() {
    const val TAG = "LocationCollector"

    private lateinit var tracker: LocationTracker
    private val listeners = CopyOnWriteArrayList<LocationListener2>()
    private val receiver = LocationSnapshotReceiver()
    /**
     * Null snapshots from the tracker are dropped; each other snapshot goes to every listener.
     */
    private val trackerCallback: (LocationSnapshot?) -> Unit = { snapshot ->
        snapshot?.let { fix -> listeners.forEach { it.onSnapshot(fix) } }
    }

    @Volatile
    var lastKnownLocationSnapshot: LocationSnapshot? = null

    fun getInstance(context: Context): LocationCollector {
        if (!::tracker.isInitialized) tracker = LocationTracker.getInstance(context)
        return this
    }

    fun register(listener: LocationListener2) {
        // addIfAbsent keeps a listener from being notified twice, including the receiver that
        // every collect adds.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: LocationListener2) {
        listeners.remove(listener)
    }

    fun getLocationSnapshot(): LocationSnapshot? = lastKnownLocationSnapshot

    override suspend fun collect(): CollectorState2 {
        // The contains check keeps the callback from being added again on a repeat collect.
        if (!tracker.callbacks.contains(trackerCallback)) tracker.callbacks.add(trackerCallback)
        register(receiver)
        return setReasonReturning(tracker.startTracking())
    }

    override suspend fun onStop() {
        tracker.stopTracking()
        tracker.callbacks.remove(trackerCallback)
    }
}
