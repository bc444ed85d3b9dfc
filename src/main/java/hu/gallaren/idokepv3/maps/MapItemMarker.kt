/*
 * Declares no members, so implementing it adds only the type itself.
 */
package hu.gallaren.idokepv3.maps

interface MapItemMarker
