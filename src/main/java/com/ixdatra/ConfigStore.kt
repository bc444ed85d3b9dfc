/*
 * Describes the remote config, with ping settings and partner entries, and fetches it from the
 * config endpoint with the stored asset key, keeping the latest result in memory for readers.
 */
package com.ixdatra

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ixdatra.models.Extras
import retrofit2.http.GET
import retrofit2.http.Query

data class PingConfig(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("interval") val interval: Double? = null,
)

data class PartnerConfig(
    @SerializedName("id") val id: String,
    @SerializedName("extras") val extras: Extras = Extras(),
)

data class IxdatraConfig(
    @SerializedName("ping") val ping: PingConfig? = null,
    @SerializedName("partners") private val partnerList: List<PartnerConfig>? = null,
) {
    /**
     * A config without a partners list reads as empty, so callers never handle null.
     */
    fun getPartners(): List<PartnerConfig> = partnerList.orEmpty()
}

internal interface ConfigApi {
    @GET("config")
    suspend fun fetchConfig(@Query("asset") assetKey: String): Response<IxdatraConfig>
}

/**
 * The remote configuration of the asset, fetched when Ixdatra initializes.
 */
object ConfigStore {
    /**
     * Volatile so that a value written by fetch on a coroutine is seen by threads calling current.
     */
    @Volatile private var config: IxdatraConfig? = null

    fun current(): IxdatraConfig? = config

    suspend fun fetch(context: Context): IxdatraConfig {
        // Throws before any request when no asset key is stored, since requireAssetKey fails;
        // config is replaced only after requireValue returns.
        val fetched = ModularItemContinuation.create(ConfigApi::class)
            .fetchConfig(Settings.requireAssetKey(context)).requireValue()
        config = fetched
        return fetched
    }
}
