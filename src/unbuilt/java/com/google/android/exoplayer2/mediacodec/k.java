/*
 * Failure built from the text "Decoder failed: " plus codecInfo's a_2 (or "null") and the
 * IllegalStateException cause, both passed to the superclass.
 */
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;

import com.google.android.exoplayer2.util.y;

public class k extends androidx.media3.decoder.c {
    public final String a;

    public k(IllegalStateException cause, m codecInfo) {
        super(new StringBuilder("Decoder failed: ").append((codecInfo == null ? null : codecInfo.a_2)).toString(), cause);
        // Null unless y.a_2 is at least 21 and the cause is a MediaCodec.CodecException.
        this.a = y.a_2 < 21 || !(cause instanceof MediaCodec.CodecException) ? null : ((MediaCodec.CodecException)cause).getDiagnosticInfo();
    }
}
