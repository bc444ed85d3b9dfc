/*
 * Carries socket connection settings: server URL, path, reconnection delay and allowed transports.
 */
package hu.gallaren.idokep.data.repository.maps.domain

data class SocketData(
    val url: String,
    val path: String,
    val reconnectionDelay: Long,
    val transports: List<String>
)
