/*
 * Wraps another OkHttp request body and gzip-compresses it while it streams: the content type
 * passes through unchanged, and writeTo pushes the wrapped body through a gzip sink into the real
 * one.
 */
package io.draderia.sdk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
    final RequestBody body;

    public GzipRequestBody(RequestBody body) {
        super();
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Compressed bytes are buffered here and reach the caller's sink only when this layer is
        // flushed, which the close below does.
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        try {
            body.writeTo(gzipSink);
        } catch (Throwable e) {
            try {
                // The original error is rethrown, and closeFinally still closes the gzip sink,
                // attaching any close failure to that error as suppressed.
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(gzipSink, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(gzipSink, null);
    }

    @Override
    public long contentLength() {
        // The compressed size is not known before writing, so -1 reports an unknown length and no
        // fixed Content-Length is sent.
        return -1L;
    }
}
