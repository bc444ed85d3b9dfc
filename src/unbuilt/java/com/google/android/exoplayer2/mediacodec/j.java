/*
 * Declares index-based operations that use Android MediaCodec types: one fills a
 * MediaCodec.BufferInfo and returns an int, two return ByteBuffers by index, and others take a
 * Surface, Bundle parameters, a listener with Handler, or timestamps.
 */
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface j {
    void e(int index);

    int i();

    int j(MediaCodec.BufferInfo bufferInfo);

    void flush();

    MediaFormat c();

    ByteBuffer f(int index);

    ByteBuffer l(int index);

    void b(int index, int offset, int size, long timeUs);

    void o(int index, androidx.media3.decoder.a info, long timeUs);

    void release();

    void h(int index, long timeNs);

    void m(androidx.media3.exoplayer.video.l listener, Handler handler);

    void g(Surface surface);

    void a(Bundle params);

    void s(int index, boolean render);
}
