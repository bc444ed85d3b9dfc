package sdk.network.data.remote.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import sdk.network.CrowdDatabaseProvider
import sdk.network.InstanceIdentityManager
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.model.RemoteConfigurationDto
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.speedtest.SpeedTestBackgroundConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig

/**
 * The configuration the SDK's server hands out, kept in memory and persisted in the SDK's
 * preferences.
 */
object RemoteConfig {
    private const val PREF_KEY = "remote_config"
    /**
     * SpeedTestBackgroundConfig overrides its base class's fields, which Gson's reflection refuses,
     * so it is read as its base config plus its own fields.
     */
    private val gson = GsonBuilder().registerTypeAdapter(SpeedTestBackgroundConfig::class.java,
        JsonDeserializer { json, _, _ ->
            val base = Gson().fromJson(json, SpeedTestConfig::class.java)
            val own = json.asJsonObject
            SpeedTestBackgroundConfig(
                base.downloadUrl, base.uploadUrl, base.latencyHost, base.durationMs, base.warmUpMs,
                base.initialThreadCount, base.maxThreadCount, base.bufferSize, base.updateIntervalMs,
                base.thresholdMediumBps, base.thresholdHighBps, base.downloadDurationMs, base.uploadDurationMs,
                base.downloadWarmUpMs, base.uploadWarmUpMs, base.captureDiagnostics,
                executeAfterInstallation = own.get("executeAfterInstallation")?.asBoolean ?: false,
                maximumExecutionPerMonthMobile = own.get("maximumExecutionPerMonthMobile")?.asInt ?: 0,
                maximumExecutionPerMonthWiFi = own.get("maximumExecutionPerMonthWiFi")?.asInt ?: 0,
            )
        }).create()

    @Volatile
    internal var config: RemoteConfigurationDto? = null
        private set

    fun getConfig(): RemoteConfigurationDto? = config

    /** A configuration is loaded, or the one persisted earlier is loaded now. */
    fun hasConfig(context: Context): Boolean {
        if (config == null) {
            CrowdDatabaseProvider.getInstance(context).getStringPreference(PREF_KEY)?.let { config = parse(it) }
        }
        return config != null
    }

    /** At start-up: the configuration persisted by an earlier run is loaded, so no fetch is needed for it. */
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context, identityManager: InstanceIdentityManager, collectionManager: CollectionManager) {
        hasConfig(context)
    }

    /** The SDK collects only with a configuration from its server. */
    fun isSdkEnabled(): Boolean = config != null

    /** Fetches the configuration; a failed fetch keeps the current one. */
    suspend fun fetchAndPersistConfig(context: Context) {
        val json = HiveApi.fetchConfiguration() ?: return
        val fetched = parse(json) ?: return
        CrowdDatabaseProvider.getInstance(context).setStringPreference(PREF_KEY, json)
        config = fetched
    }

    private fun parse(json: String): RemoteConfigurationDto? =
        runCatching { gson.fromJson(json, RemoteConfigurationDto::class.java) }.getOrNull()
}
