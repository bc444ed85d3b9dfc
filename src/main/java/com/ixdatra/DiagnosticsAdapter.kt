/*
 * Holds one adapter row of the report, as describeAdapter fills it.
 */
package com.ixdatra

data class DiagnosticsAdapter(
    val name: String,
    val status: String,
    val tone: AdapterState,
    val version: String?
)
