/*
 * Forwarding sink that passes each write to the real sink, keeps a running byte total, and posts
 * that total with the expected size to the upload task on the main thread.
 */
package hu.gallaren.idokep.data.remote.data.videoUpload.model;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import kotlin.reflect.jvm.internal.types.q;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

public final class ProgressSink extends ForwardingSink {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ProgressRequestBody requestBody;
    public final long totalBytes;
    public volatile long bytesWritten;

    public ProgressSink(ProgressRequestBody requestBody, BufferedSink delegate) {
        super(delegate);
        this.requestBody = requestBody;
        try {
            if (false) {
                throw (IOException) null;
            }
            this.totalBytes = requestBody.videoSource.getSize();
        } catch (IOException e) {
            q.l(e);
            throw null;
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        source.getClass();
        super.write(source, byteCount);
        // The running total is copied into a local so each posted callback reports the count at
        // its own write. With size 20000, writes of 8192 and 8192 post 8192/20000 then
        // 16384/20000.
        final long written = this.bytesWritten += byteCount;
        // Report progress on the main thread
        this.mainHandler.post(() -> this.requestBody.uploadListener.onProgress(written, this.totalBytes));
    }
}
