/*
 * Holds one labelled report value; a null value prints as a dash.
 */
package com.ixdatra

data class DiagnosticsField(
    val label: String,
    val value: String?
)
