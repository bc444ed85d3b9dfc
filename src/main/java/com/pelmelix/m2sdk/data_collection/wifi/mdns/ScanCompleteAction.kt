/*
 * Logs that a scan is complete, then tells the scan state's listener it finished, passing that
 * state and the reason "completed".
 */
package com.pelmelix.m2sdk.data_collection.wifi.mdns

internal class ScanCompleteAction(
    private val discovery: MdnsDiscovery,
    private val scanState: ScanState,
) : () -> Unit {
    override fun invoke() {
        discovery.logger.d("mDNS_Discovery", "=== Scan complete (Below11Multi) ===")
        scanState.listener.onFinished(scanState, "completed")
    }
}
