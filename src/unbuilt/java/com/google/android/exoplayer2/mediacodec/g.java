/*
 * Collects several incoming buffers into this one. n checks whether a buffer can join, copies its
 * data, and counts additions in j, while h resets that count so the next n call starts a fresh
 * batch.
 */
package com.google.android.exoplayer2.mediacodec;

import java.nio.ByteBuffer;

public final class g extends com.google.android.exoplayer2.decoder.c {
    public long i;
    public int j;
    public byte k;

    public g(int mode) {
        super(mode);
    }

    // Adds the given buffer to this batch; returns false when it cannot be batched with the current contents.
    public final boolean n(com.google.android.exoplayer2.decoder.c buffer) {
        com.google.android.exoplayer2.util.a.f(!buffer.f(0x40000000));
        com.google.android.exoplayer2.util.a.f(!buffer.f(0x10000000));
        com.google.android.exoplayer2.util.a.f(!buffer.f(4));
        // A non-empty batch refuses a buffer when j has already reached the limit k, when the
        // buffer's 0x80000000 flag differs from the batch's, or when both hold data and appending
        // would take the batch's byte count past 0x2EE000 (3,072,000). The first buffer is never
        // refused here.
        if(this.j > 0 && (this.j >= this.k || buffer.f(0x80000000) != this.f(0x80000000) || buffer.d != null && this.d != null && this.d.position() + buffer.d.remaining() > 0x2EE000)) {
            return false;
        }
        int count = this.j;
        this.j = count + 1;
        // Only the first buffer of a batch sets the batch's f and flag 1, while i always ends up
        // with the f of the last buffer added.
        if(count == 0) {
            this.f = buffer.f;
            if(buffer.f(1)) {
                this.b = 1;
            }
        }
        if(buffer.f(0x80000000)) {
            this.b |= 0x80000000;
        }
        ByteBuffer data = buffer.d;
        if(data != null) {
            this.k(data.remaining());
            this.d.put(data);
        }
        this.i = buffer.f;
        return true;
    }

    @Override  // com.google.android.exoplayer2.decoder.c
    public final void h() {
        super.h();
        // With j back at zero, the next n call takes the first-buffer path.
        this.j = 0;
    }
}
