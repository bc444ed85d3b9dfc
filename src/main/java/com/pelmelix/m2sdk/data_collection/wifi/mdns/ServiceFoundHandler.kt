package com.pelmelix.m2sdk.data_collection.wifi.mdns

/** Forwards each found name to [MdnsDiscovery.onServiceFound]. */
internal class ServiceFoundHandler(
    private val discovery: MdnsDiscovery,
) : (String) -> Unit {
    /**
     * Lets the discovery be passed wherever a (String) -> Unit callback fits.
     */
    override fun invoke(name: String) {
        discovery.onServiceFound(name)
    }
}
