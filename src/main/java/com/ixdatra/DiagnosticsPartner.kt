/*
 * Holds a partner id and its extras already serialized to JSON text.
 */
package com.ixdatra

data class DiagnosticsPartner(
    val extras: String,
    val id: String
)
