package sdk.network

/**
 * Addresses of the SDK's servers, read from the system properties "sdk.server.url" (config,
 * upload, speed test and latency) and "sdk.time.server" (SNTP, host:port), and the upload
 * server's public key ("sdk.upload.key", Base64 of an X.509 EC P-256 key).
 */
object SdkEndpoints {
    val serverUrl: String
        get() = System.getProperty("sdk.server.url", "http://localhost:8089")

    val timeServer: String
        get() = System.getProperty("sdk.time.server", "localhost:8123")

    val uploadPublicKey: String
        get() = System.getProperty("sdk.upload.key", "")
}
