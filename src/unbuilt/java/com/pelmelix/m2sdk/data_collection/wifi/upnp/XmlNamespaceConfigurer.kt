/*
 * Stores a private receiver lambda that sets e to SkyImageContinuation.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp

import nl.adaptivity.xmlutil.serialization.f0

private val XmlNamespaceConfigurer = fun f0.() {
    this.e = SkyImageContinuation
}
