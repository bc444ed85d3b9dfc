package io.draderia.sdk

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicLong

/**
 * Uploads chunks of [chunkSize] bytes to the url until the deadline, adding every byte written to
 * the shared counter.
 */
internal class UploadConnection(url: String, deadlineMillis: Long, private val chunkSize: Int) :
    StreamingConnection(url, deadlineMillis) {

    override fun readStream(httpURLConnection: HttpURLConnection, atomicLong: AtomicLong) {
        val chunk = ByteArray(chunkSize)
        httpURLConnection.doOutput = true
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setChunkedStreamingMode(chunkSize)
        httpURLConnection.outputStream.use { output ->
            while (!isFinished()) {
                output.write(chunk)
                atomicLong.addAndGet(chunkSize.toLong())
            }
        }
        httpURLConnection.responseCode
    }
}
