package com.ixdatra

import android.content.Context
import com.ixdatra.partners.PartnerAdapter

/**
 * The partner adapters on the class path. Each is initialized with its partner's extras from the
 * config; one the config does not name is disabled.
 */
object AdapterRegistry {
    private val adapterClassNames = listOf("com.ixdatra.adapters.p3crowd.CrowdAdapter")

    private val loaded: List<PartnerAdapter> by lazy {
        adapterClassNames.mapNotNull { className ->
            runCatching { Class.forName(className).getDeclaredConstructor().newInstance() as PartnerAdapter }
                .getOrNull()
        }
    }

    fun getAdapters(): List<PartnerAdapter> = loaded

    suspend fun initialize(context: Context, config: IxdatraConfig) {
        loaded.forEach { adapter ->
            val partner = config.getPartners().firstOrNull { it.id == adapter.id }
            adapter.isDisabled = partner == null
            if (partner != null) {
                runCatching { adapter.initialize(context, partner.extras) }
                    .onFailure { IxdatraLog.e("${adapter.name} could not be initialized", it) }
            }
        }
    }
}
