/*
 * Upload body that takes its length and media type from a wrapped video body. When written, it
 * routes the bytes through a progress sink that reports each chunk to the upload task.
 */
package hu.gallaren.idokep.data.remote.data.videoUpload.model;

import hu.gallaren.idokepv3.worker.UploadTask;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
    public final UploadTask uploadListener;
    public final VideoRequestBody videoSource;

    public ProgressRequestBody(VideoRequestBody videoSource, UploadTask uploadListener) {
        this.videoSource = videoSource;
        this.uploadListener = uploadListener;
    }

    @Override
    public long contentLength() {
        return videoSource.getSize();
    }

    @Override
    public MediaType contentType() {
        return videoSource.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.getClass();
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(this, sink));
        videoSource.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the progress sink, so the final chunk is
        // delivered and counted before writeTo returns.
        bufferedSink.flush();
    }
}
