/*
 * Serializable record pairing a MAC address string with a source string.
 */
package com.pelmelix.m2sdk.business.models

import kotlinx.serialization.Serializable

@Serializable
data class MacAddressVO(
    val value: String,
    val source: String
)
