/*
 * Serializable wrapper that maps an XML deviceList element onto its Device entries.
 */
package com.pelmelix.m2sdk.business.models

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("deviceList")
data class DeviceList
(
    val device : List<Device>
)
