/*
 * Timestamp paired with a Trusted marker and a nullable offset in minutes.
 */
package sdk.data.model.time

import sdk.data.enums.Trusted

data class TrueTime(val timestamp: Long, val trusted: Trusted, val offsetMinutes: Int?)
