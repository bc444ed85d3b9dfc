package com.ixdatra

import android.content.Context
import com.ixdatra.partners.PartnerAdapter

/**
 * Loader for adapter information
 * 
 * Fetches adapter information from the partner adapter, including:
 * - Adapter ID and version
 * - Extras from getExtras()
 */
object AdapterLoader {
    /**
     * Loads adapter information from the partner
     * 
     * @param context The context
     * @param partner The partner adapter to load information from
     * @return Adapter information including ID, version, and extras
     */
    suspend fun loadAdapter(context: Context, partner: PartnerAdapter): Adapter {
        // Get extras from the partner adapter
        val extras = partner.getExtras(context)
        
        // Extras are fetched first. getExtras may suspend, and any exception it throws propagates,
        // so no Adapter is returned. Only id is required. Version and extras may be null.
        return Adapter(
            id = partner.id,
            version = partner.version,
            extras = extras
        )
    }
}
