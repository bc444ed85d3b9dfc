/*
 * One traceroute hop, with its TTL, a nullable responding address, per-probe times and a success
 * flag.
 */
package sdk.data.model.test

data class TracerouteHop(
  val ttl: Int,
  val ipAddress: String?,
  val responseTimesMs: List<Double>,
  val isSuccessful: Boolean
)
