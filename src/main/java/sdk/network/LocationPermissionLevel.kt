/*
 * Levels of location access the app holds, ordered from none to fine.
 */
package sdk.network

enum class LocationPermissionLevel { NONE, COARSE, FINE }
