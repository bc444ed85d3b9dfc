package com.ixdatra

import android.content.Context
import com.ixdatra.partners.PartnerAdapter

/**
 * Factory for building error requests
 * 
 * Builds a complete error request with all required fields:
 * - asset: Asset key from settings
 * - adapter: ID, version, and extras from partner adapter
 * - client: Application/client information
 * - device: Device information
 * - stackTrace: Error stack trace
 * - version: SDK version
 */
object ErrorRequestFactory {
    /**
     * Builds a complete error request
     */
    suspend fun buildErrorRequest(
        context: Context,
        adapter: PartnerAdapter,
        error: Throwable,
    ): ErrorRequest {
        // ErrorRequest.asset is nullable, so a missing asset key still yields a request.
        val assetKey = Settings.getAssetKey(context)
        
        // Load adapter information
        val adapterInfo = AdapterLoader.loadAdapter(context, adapter)
        
        // Get client information
        val clientInfo = ClientInfoProvider.getClientInfo(context)
        
        // Get device information
        val deviceInfo = DeviceInfoProvider.getDeviceInfo()
        
        // Extract stack trace
        val stackTrace = com.bumptech.glide.f.C(error)
        
        // SDK version
        val sdkVersion = "2.1.6"
        
        // The steps above run in sequence with no error handling, so an exception in any of them
        // propagates and no request is built.
        return ErrorRequest(
            asset = assetKey,
            adapter = adapterInfo,
            client = clientInfo,
            device = deviceInfo,
            stackTrace = stackTrace,
            version = sdkVersion,
        )
    }
}
