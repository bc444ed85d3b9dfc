/*
 * Reads the recent stored measurements into a JSON array, encrypts it with the upload public key
 * and posts it. Only after the server accepts the post are those rows deleted and the upload time
 * saved.
 */
package sdk.network

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import sdk.data.model.ConnectivityType
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.security.PayloadEncryptor
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

/**
 * Sends the stored measurements to the SDK's server, encrypted, and deletes what the server took.
 */
class UploadRepository(private val context: Context) {

    /**
     * Without force, an upload waits for the configured interval: uploadIntervalMinutesWifi on
     * Wi-Fi, uploadIntervalMinutesMobile otherwise.
     */
    suspend fun upload(force: Boolean) = withContext(Dispatchers.IO) {
        val db = CrowdDatabaseProvider.getInstance(context)
        val now = System.currentTimeMillis()
        if (!force) {
            // Without a remote config, a non-forced upload does not run.
            val config = RemoteConfig.getConfig() ?: return@withContext
            ConnectivityCollector.appContext = context.applicationContext
            val onWifi = ConnectivityCollector.getCurrentConnectivityInfo().type == ConnectivityType.WIFI
            val intervalMinutes = if (onWifi) config.uploadIntervalMinutesWifi else config.uploadIntervalMinutesMobile
            // With a 30-minute interval and a last upload 20 minutes ago, 20 < 30 returns early;
            // with no stored time, the default 0 lets the upload run.
            if (now - db.getLongPreference(LAST_UPLOAD_KEY, 0L) < intervalMinutes * 60_000L) return@withContext
        }
        val batch = db.recentMeasurements
        if (batch.isEmpty()) return@withContext
        val json = JSONArray()
        batch.forEach {
            json.put(JSONObject().put("id", it.id).put("timestamp", it.timestamp).put("type", it.type.name).put("data", it.data))
        }
        val payload = PayloadEncryptor.preparePayload(json.toString(), SdkEndpoints.uploadPublicKey) ?: return@withContext
        // On a failed post nothing is deleted, so the same rows go out on the next run.
        if (HiveApi.upload(payload)) {
            // Rows without an id are not deleted.
            db.deleteMeasurements(ArrayList(batch.mapNotNull { it.id }))
            db.setLongPreference(LAST_UPLOAD_KEY, now)
        }
    }

    private companion object {
        /**
         * Preference key that holds the time, in milliseconds, of the last accepted upload.
         */
        const val LAST_UPLOAD_KEY = "last_upload_time"
    }
}
