/*
 * Keeps an instance id in the preference store, replaces it once it is older than the expiry, and
 * registers each new id in the background. getInstanceId reads or regenerates the id and launches
 * ensureRegistered on an IO scope whenever the stored registered id differs. ensureRegistered runs
 * attempts one at a time under a mutex. registerDevice builds and sends the registration and
 * records success only if the id is still current. generateInstanceId clears the registration
 * markers, so a fresh id never matches registered_instance_id.
 */
package sdk.network

import android.util.Log
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sdk.data.DeviceRegistration
import sdk.data.enums.MeasurementType
import sdk.network.data.remote.network.HiveApi

class InstanceIdentityManager(
    private val store: AppPreferences,
    systemInfoCollector: SystemInfoCollector,
    private val preferences: MeasurementDatabase,
    private val registrationApi: TrueTimeCollector,
) {
    /**
     * SupervisorJob keeps one failed registration coroutine from cancelling the scope for later
     * launches.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val registrationMutex = Mutex()

    /**
     * Synchronized so two callers cannot both see a missing or expired id and each generate a
     * different one.
     */
    @Synchronized
    fun getInstanceId(): String {
        val currentTime = System.currentTimeMillis()
        var id = store.database.getStringPreference("instance_id")

        if (id == null) {
            id = generateInstanceId(currentTime)
        } else {
            // A missing timestamp reads as -1, which makes the age exceed the current time and so
            // pass expiry; the id is then replaced.
            val idAge = currentTime - store.database.getLongPreference("instance_id_timestamp", -1L)
            if (idAge > INSTANCE_ID_EXPIRATION_MS) {
                id = generateInstanceId(currentTime)
            }
        }

        if (store.database.getStringPreference("registered_instance_id") != id) {
            scope.launch {
                ensureRegistered(id)
            }
        }

        return id
    }

    fun generateInstanceId(currentTime: Long): String {
        val newId = UUID.randomUUID().toString()
        val database = store.database
        database.setStringPreference("instance_id", newId)
        database.setLongPreference("instance_id_timestamp", currentTime)
        database.setStringPreference("registered_instance_id", null)
        database.setStringPreference("is_registered", "false")
        return newId
    }

    // Registers only while the id is still current and not yet registered.
    private suspend fun ensureRegistered(instanceId: String) {
        // Concurrent launches for the same id queue on the mutex, so the second one sees
        // registered_instance_id already set and skips.
        registrationMutex.withLock {
            val currentId = store.database.getStringPreference("instance_id")
            val registeredId = store.database.getStringPreference("registered_instance_id")

            if (currentId == instanceId && registeredId != instanceId) {
                registerDevice(instanceId)
            }
        }
    }

    suspend fun registerDevice(instanceId: String) {
        try {
            val generalInfo = SystemInfoCollector.collectSystemInfo().generalInfo
            val standbyBucket = DeviceState.getStandbyBucket()
            val trueTime = registrationApi.getTrueTime()
            val networkTypes = RequestedPermissions.getGrantedPermissions()
            val appPackageName = generalInfo.appPackageName
            val stability = DeviceState.isStable()

            val registrationData =
                DeviceRegistration(
                    trueTime = trueTime,
                    instanceId = instanceId,
                    standbyBucket = standbyBucket,
                    networkTypes = networkTypes,
                    packageSha = appPackageName,
                    stability = stability,
                    model = generalInfo,
                )

            val result = HiveApi.registerDevice(registrationData)

            if (result.isSuccess) {
                val currentId = store.database.getStringPreference("instance_id")

                // The id may rotate while the request is in flight; only a still-current id is
                // stored as registered, so a stale success leaves the new id unregistered.
                if (currentId == instanceId) {
                    preferences.insertMeasurement(MeasurementType.REGISTRATION, registrationData)
                    store.database.setStringPreference("registered_instance_id", instanceId)
                    store.database.setStringPreference("is_registered", "true")
                } else {
                    val newId = store.database.getStringPreference("instance_id")
                }
            } else {
                val errorMessage = result.exceptionOrNull()?.message
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("IdentityManager", "Error during device registration for instanceId: $instanceId", e)
        }
    }

    companion object {
        /**
         * 180 days in milliseconds: 180 × 24 × 60 × 60 × 1000 = 15,552,000,000.
         */
        private const val INSTANCE_ID_EXPIRATION_MS =
            180L * 24L * 60L * 60L * 1000L

        @Volatile
        var instance: InstanceIdentityManager? = null
    }
}
