/*
 * Tracks device location as a process-wide singleton. startTracking checks permissions, registers
 * a GNSS status callback and requests updates, either from the fused provider or from the GPS and
 * network providers. Each fix passed to onLocationUpdate is turned, on an IO coroutine, into a
 * LocationSnapshot. The snapshot combines the location, a time from trueTimeProvider and the
 * latest GNSS state held in lastGnssStatus, and is then handed to every registered callback.
 * stopTracking undoes the registrations and clears the cached snapshot; a SecurityException during
 * start also leads there.
 */
package sdk.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import hu.gallaren.idokep.webcameralibrary.activity.LocationHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.data.model.location.LocationSnapshot

class LocationTracker(private val context: Context) {

    /**
     * Listeners are invoked on an IO thread with each new snapshot; the copy-on-write list lets
     * them be added or removed while a dispatch is iterating.
     */
    val callbacks = CopyOnWriteArrayList<(LocationSnapshot?) -> Unit>()
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val trueTimeProvider = org.osmdroid.tileprovider.modules.e.q(context)
    private val handlerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    var job: Job? = null
    private var lastSnapshot: LocationSnapshot? = null

    // A legutóbbi GNSS-állapot, amelyet a GNSS callback tölt
    val lastGnssStatus = AtomicReference<GnssSnapshot?>(null)
    private val gnssCallback = GnssSatelliteCallback(this)
    /**
     * Prevents a second registration and lets stopTracking unregister only when a registration
     * succeeded.
     */
    private var gnssRegistered = false
    /**
     * Created only when the pre-R GNSS registration needs a main-looper Handler.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val locationListener = LocationHandler(this)

    fun onLocationUpdate(location: Location) {
        // Each update launches its own coroutine, so snapshots from rapid fixes are built and
        // delivered without any ordering between them.
        scope.launch {
            val snapshot = buildSnapshot(location)
            lastSnapshot = snapshot
            callbacks.forEach { it.invoke(snapshot) }
        }
    }

    suspend fun startTracking(): CollectorState2 {
        val permissionLevel = when {
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED -> LocationPermissionLevel.FINE
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED -> LocationPermissionLevel.COARSE
            else -> LocationPermissionLevel.NONE
        }
        // FINE always proceeds, COARSE proceeds only on Android S or later, and NONE returns
        // MISSING_PERMISSIONS before anything is registered.
        when (permissionLevel) {
            LocationPermissionLevel.FINE -> Unit
            // Csak durva helymeghatározási engedéllyel S előtt nem indulunk
            LocationPermissionLevel.COARSE ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return CollectorState2.MISSING_PERMISSIONS
            LocationPermissionLevel.NONE -> return CollectorState2.MISSING_PERMISSIONS
        }

        try {
            if (!gnssRegistered) {
                try {
                    // From R the callback runs on the main executor; older versions use the
                    // Handler overload, which also delivers on the main thread.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        locationManager.registerGnssStatusCallback(
                            context.mainExecutor,
                            gnssCallback,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        locationManager.registerGnssStatusCallback(gnssCallback, mainHandler)
                    }
                    // Set only after a successful registration; any throwable leaves it false, so
                    // a later start tries again.
                    gnssRegistered = true
                } catch (t: Throwable) {
                    // GNSS-állapot nélkül is folytatható a követés
                }
            }

            // requestLocationUpdates without an explicit Looper uses the calling thread's Looper,
            // so the requests are made on Main.
            withContext(Dispatchers.Main) {
                // From S the fused provider is used on its own when present; otherwise GPS and
                // network are each requested if listed, every 5000 ms with no minimum distance,
                // sharing one listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    locationManager.hasProvider(LocationManager.FUSED_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                        LocationManager.FUSED_PROVIDER, 5000L, 0f, locationListener
                    )
                } else {
                    if (locationManager.allProviders.contains(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener
                        )
                    }
                    if (locationManager.allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 5000L, 0f, locationListener
                        )
                    }
                }
            }
            // Returned even when no provider was available to request.
            return CollectorState2.STARTED
        } catch (e: SecurityException) {
            // Undoes any GNSS registration and removes the listener before reporting missing
            // permissions.
            stopTracking()
            return CollectorState2.MISSING_PERMISSIONS
        }
    }

    private suspend fun buildSnapshot(location: Location): LocationSnapshot {
        val now = trueTimeProvider.getTrueTime()
        val gnss = lastGnssStatus.get()

        return LocationSnapshot(
            timestamp = now,
            provider = location.provider,
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude,
            speed = location.speed,
            accuracy = location.accuracy,

            ageMillis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                location.elapsedRealtimeAgeMillis
            } else {
                val elapsedNanos = location.elapsedRealtimeNanos
                // A zero elapsed-realtime stamp is treated as unknown, so wall-clock time minus
                // location.time is used instead; both branches clamp negative ages to 0. Example:
                // a stamp of 5_000_000_000 ns with the clock at 7_500_000_000 ns gives 2500 ms.
                if (elapsedNanos == 0L) {
                                    val age = System.currentTimeMillis() - location.time
                                    if (age < 0L) 0L else age
                                } else {
                                    val age = (SystemClock.elapsedRealtimeNanos() - elapsedNanos) / NS_IN_MS
                                    if (age < 0L) 0L else age
                                }
            },
            isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else null,
            isHardwareBuffered = null,
            elapsedRealtimeMs = gnss?.let {
                // Age of the GNSS state in ms, measured from its timestampNanos and clamped at 0;
                // the field is null when no GNSS state is stored.
                val age = (SystemClock.elapsedRealtimeNanos() - it.timestampNanos) / NS_IN_MS
                if (age >= 0L) age else 0L
            },
            usedInFix = gnss?.usedInFix,
            visibleSatellites = gnss?.visibleSatellites,
            averageCn0DbHz = gnss?.averageCn0DbHz
        )
    }

    fun stopTracking() {
        if (gnssRegistered) {
            // runCatching keeps a failed unregister from blocking the rest of teardown; in that
            // case gnssRegistered stays true.
            runCatching {
                locationManager.unregisterGnssStatusCallback(gnssCallback)
                gnssRegistered = false
            }
        }
        locationManager.removeUpdates(locationListener)
        job?.cancel()
        job = null
        lastSnapshot = null
    }

    companion object {
        /** 1 ezredmásodpercben hány nanomásodperc? */
        private const val NS_IN_MS = 1_000_000L

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: LocationTracker? = null

        /**
         * Double-checked locking on the volatile instance; only the application context is stored,
         * so the singleton keeps no activity alive.
         */
        fun getInstance(context: Context): LocationTracker =
            instance ?: synchronized(this) {
                instance ?: LocationTracker(context.applicationContext).also { instance = it }
            }

        /**
         * Maps provider names to codes, ignoring case; for example "GPS" gives 2, while null or an
         * unknown name gives 0.
         */
        @JvmStatic
        fun providerCode(provider: String?): Int = when (provider?.lowercase()) {
            "gps" -> 2
            "network" -> 1
            "fused" -> 3
            else -> 0
        }
    }
}
