/*
 * Holds two location flags, coarse and fine, as a value type with generated equality and copy.
 */
package io.draderia.sdk

data class LocationPermissions(val coarse: Boolean, val fine: Boolean)
