/*
 * Streams the bytes behind a content URI as an OkHttp request body, reading from the resolver only
 * when the body is written, with type and length fixed at construction.
 */
package hu.gallaren.idokep.data.remote.data.videoUpload.model

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source

class VideoRequestBody(
    private val type: MediaType,
    val contentResolver: ContentResolver,
    val uri: Uri,
    val size: Long
) : RequestBody() {

    override fun contentType(): MediaType? = type

    /**
     * The size must equal the stream's byte count, because it is sent as the declared length.
     */
    override fun contentLength(): Long = size

    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null
        try {
            // A null stream from the resolver throws IllegalArgumentException here.
            source = requireNotNull(contentResolver.openInputStream(uri)).source()
            sink.writeAll(source)
        } finally {
            // Closing runs in finally, so the stream is released even when the write fails.
            source?.closeQuietly()
        }
    }
}
