package sdk.network.data.remote.network

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import sdk.data.DeviceRegistration
import sdk.network.SdkEndpoints

/**
 * The SDK's server API, at the address SdkEndpoints.serverUrl names.
 */
object HiveApi {
    private const val TIMEOUT_MS = 10_000

    /** The remote configuration as JSON, or null when the server cannot be reached or fails. */
    suspend fun fetchConfiguration(): String? = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("${SdkEndpoints.serverUrl}/config").openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().readText() else null
            } finally {
                connection.disconnect()
            }
        }.getOrNull()
    }

    /** Registers an instance id with the server; a failure carries its cause. */
    suspend fun registerDevice(registration: DeviceRegistration): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("${SdkEndpoints.serverUrl}/register").openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            try {
                connection.outputStream.use { it.write(androidx.media3.common.audio.h.h(registration).toByteArray()) }
                check(connection.responseCode == HttpURLConnection.HTTP_OK) { "register: HTTP ${connection.responseCode}" }
            } finally {
                connection.disconnect()
            }
        }
    }

    /** The device's public address ("query") and its place as the server sees them, or null. */
    suspend fun lookupNetwork(): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("${SdkEndpoints.serverUrl}/isp").openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                JSONObject(connection.inputStream.bufferedReader().readText())
            } finally {
                connection.disconnect()
            }
        }.getOrNull()
    }

    /** Posts an encrypted measurement batch; true when the server took it. */
    suspend fun upload(payload: ByteArray): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("${SdkEndpoints.serverUrl}/upload").openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            try {
                connection.outputStream.use { it.write(payload) }
                connection.responseCode == HttpURLConnection.HTTP_OK
            } finally {
                connection.disconnect()
            }
        }.getOrDefault(false)
    }
}
