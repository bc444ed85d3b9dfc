package sdk.network

/**
 * Addresses of the SDK's servers, read from the system properties "sdk.server.url" (config,
 * upload, speed test and latency) and "sdk.time.server" (SNTP, host:port).
 */
object SdkEndpoints {
    val serverUrl: String
        get() = System.getProperty("sdk.server.url", "http://localhost:8089")

    val timeServer: String
        get() = System.getProperty("sdk.time.server", "localhost:8123")
}
