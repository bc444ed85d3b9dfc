/*
 * Sends a HEAD request to a URL and returns a colo value taken from the response headers, or null
 * on any failure. One OkHttp client per Impl gives each connect, read and write phase 5 seconds,
 * and a 6-second coroutine limit wraps the whole call. A non-2xx status, a missing header, an
 * exception or the time limit all end in a logged message and a null result, never a thrown error
 * from the request.
 */
package com.obrazo.sdk.speedtestvideo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.OkHttpClient
import okhttp3.Request

interface VideoUrlHeaderFetcher {

    suspend fun fetchColoHeader(
        url: String,
    ): String?

    class Impl : VideoUrlHeaderFetcher {

        private val logger = Logger("VideoUrlHeaderFetcher.kt")

        // Built once per Impl and reused for every fetch, so all calls share its connection pool
        // and timeouts.
        private val client = OkHttpClient.Builder().run {
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }.build()

        override suspend fun fetchColoHeader(url: String): String? {
            // The 6-second limit sits just above one 5-second phase. When it runs out the
            // result is null.
            return withTimeoutOrNull(6000) {
                try {
                    withContext(Dispatchers.IO) {
                        logger.log("Fetching colo header from: $url", Logger.LogLevel.DEBUG)

                        val request = Request.Builder()
                            .url(url)
                            .head()
                            .build()

                        // use closes the response on every path, including the early null return
                        // for a non-2xx status.
                        client.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) {
                                logger.log("Colo fetch failed with code: ${response.code}", Logger.LogLevel.WARN)
                                return@withContext null
                            }

                            // x-cdn-colo wins when present; otherwise a cf-ray value such as
                            // abc123-XYZ yields abc123, and one with no hyphen is kept whole.
                            val coloHeaderValue = response.header("x-cdn-colo")
                                ?: response.header("cf-ray")?.substringBefore('-')

                            if (coloHeaderValue != null) {
                                logger.log("Successfully fetched colo: $coloHeaderValue", Logger.LogLevel.DEBUG)
                            } else {
                                logger.log(
                                    "Response successful but no colo header found. " +
                                            "Available headers: ${response.headers.names()}",
                                    Logger.LogLevel.WARN
                                )
                            }

                            coloHeaderValue
                        }
                    }
                } catch (e: Throwable) {
                    logger.log(
                        "Error while getting colo header: ${e::class.java.simpleName} - ${e.message ?: "no message"}",
                        Logger.LogLevel.ERROR
                    )
                    // The stack trace string is built only when debug output would actually be
                    // logged.
                    if (Logger.isLoggable(Logger.LogLevel.DEBUG)) {
                        logger.log(
                            "Stack trace: ${e.stackTraceToString()}",
                            Logger.LogLevel.DEBUG
                        )
                    }
                    null
                }
            }
        }
    }
}
