/*
 * Holds a command prefix and an optional TTL flag for one IPv6 command form.
 */
package sdk.network

data class Ipv6CommandVariant(
    val prefix: List<String>,
    val ttlFlag: String?,
)
