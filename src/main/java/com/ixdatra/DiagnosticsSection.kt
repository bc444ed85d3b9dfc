/*
 * Holds one titled report section; any of its three lists may be empty.
 */
package com.ixdatra

data class DiagnosticsSection(
    val adapters: List<DiagnosticsAdapter> = emptyList(),
    val fields: List<DiagnosticsField> = emptyList(),
    val partners: List<DiagnosticsPartner> = emptyList(),
    val title: String
)
