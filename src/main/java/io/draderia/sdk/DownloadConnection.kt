package io.draderia.sdk

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicLong

/**
 * Downloads from the url until the deadline, adding every byte read to the shared counter; a
 * connection is reopened after [maxBufferBytes] or at the end of the body.
 */
internal class DownloadConnection(url: String, deadlineMillis: Long, private val maxBufferBytes: Int) :
    StreamingConnection(url, deadlineMillis) {

    override fun readStream(httpURLConnection: HttpURLConnection, atomicLong: AtomicLong) {
        val buffer = ByteArray(64 * 1024)
        var received = 0L
        httpURLConnection.inputStream.use { input ->
            while (!isFinished() && received < maxBufferBytes) {
                val read = input.read(buffer)
                if (read < 0) break
                received += read
                atomicLong.addAndGet(read.toLong())
            }
        }
    }
}
