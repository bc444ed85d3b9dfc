package com.pelmelix.m2sdk.data_collection.wifi.mdns

import java.util.concurrent.atomic.AtomicBoolean

/** Calls [MdnsDiscovery.stopDiscovery] only on the first invocation that flips [started]. */
internal class StopDiscoveryOnce(
    private val started: AtomicBoolean,
    private val discovery: MdnsDiscovery,
) : () -> Unit {
    override fun invoke() {
        // getAndSet is atomic, so even with concurrent callers only the first sees false; every
        // later call does nothing.
        if (!started.getAndSet(true)) discovery.stopDiscovery()
    }
}
