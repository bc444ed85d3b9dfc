/*
 * Each route maps a request path to a function that receives the request body as text and returns
 * the status and reply bytes; every handled request is logged as method and path in requests.
 * Constructing the object starts both servers and sets sdk.server.url and sdk.time.server, so it
 * has to exist before the SDK reads those properties. close stops both servers and clears the
 * properties, which suits a use block.
 */
package sdk.network

import com.sun.net.httpserver.HttpServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * For tests: the SDK's servers on this machine (what stubs/sdk/sdk_server.py serves), an HTTP
 * server for the given paths and an SNTP server, with the SDK's settings pointed at them.
 */
class LocalSdkServer(routes: Map<String, (String) -> Pair<Int, ByteArray>>) : AutoCloseable {
    /**
     * Bound to the loopback address on a free port chosen by the system.
     */
    val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val ntp = DatagramSocket(0, InetAddress.getLoopbackAddress())
    val base: String
    /**
     * Synchronized because the cached thread pool can run several handlers at once.
     */
    val requests = java.util.Collections.synchronizedList(mutableListOf<String>())

    init {
        http.executor = Executors.newCachedThreadPool()
        routes.forEach { (path, answer) ->
            http.createContext(path) { exchange ->
                val body = exchange.requestBody.use { it.readBytes() }
                requests += exchange.requestMethod + " " + exchange.requestURI.path
                val (status, reply) = answer(String(body))
                // A length of -1 tells HttpServer there is no body; otherwise the exact reply
                // length is announced.
                exchange.sendResponseHeaders(status, if (reply.isEmpty()) -1 else reply.size.toLong())
                if (reply.isNotEmpty()) exchange.responseBody.use { it.write(reply) }
                exchange.close()
            }
        }
        http.start()
        Thread {
            val packet = DatagramPacket(ByteArray(48), 48)
            // Closing the socket makes receive throw, which ends the loop; as a daemon, the thread
            // never keeps the JVM alive.
            while (!ntp.isClosed) {
                try { ntp.receive(packet) } catch (e: Exception) { break }
                val reply = ByteArray(48)
                reply[0] = 0x1C // version 3, server mode
                // Copies the request's transmit timestamp (bytes 40-47) into the reply's originate
                // field (bytes 24-31), as SNTP replies do.
                System.arraycopy(packet.data, 40, reply, 24, 8)
                // Current time in whole seconds, shifted by the fixed offset of the SNTP timestamp
                // scale.
                val seconds = System.currentTimeMillis() / 1000 + 2_208_988_800L
                // The seconds go big-endian into bytes 32-35 and 40-43, the receive and transmit
                // seconds. i = 0 shifts by 24 for the highest byte and i = 3 by 0 for the lowest;
                // the fraction bytes stay zero.
                for (i in 0 until 4) {
                    reply[32 + i] = (seconds shr (24 - 8 * i)).toByte()
                    reply[40 + i] = (seconds shr (24 - 8 * i)).toByte()
                }
                ntp.send(DatagramPacket(reply, 48, packet.socketAddress))
            }
        }.apply { isDaemon = true }.start()
        // Uses the same loopback address the server is bound to.
        base = "http://127.0.0.1:${http.address.port}"
        System.setProperty("sdk.server.url", base)
        System.setProperty("sdk.time.server", "localhost:${ntp.localPort}")
    }

    override fun close() {
        http.stop(0)
        ntp.close()
        System.clearProperty("sdk.server.url")
        System.clearProperty("sdk.time.server")
    }
}
