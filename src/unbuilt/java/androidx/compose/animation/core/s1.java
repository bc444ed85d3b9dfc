/*
 * Bundles several unrelated roles behind one class, with the byte a_2 fixed at construction
 * deciding what c and b mean and which methods apply. Kinds 3 and 6 keep a scratch buffer in c,
 * and b counts the bytes consumed by the variable-length integer readers d and f. The default kind
 * keeps an ArrayList stack in c, with b as its depth, for a() and a(l44). Kind 0 wraps a float
 * animation spec that p and s forward to. Kind 4 holds brand codes that toString prints. The
 * payload-plus-index constructor serves the RTSP stream methods and call().
 */
package androidx.compose.animation.core;

import dramerex.ii;
import dramerex.l44;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzxn;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;

public final class s1 implements n1, androidx.media3.extractor.e0, com.google.android.exoplayer2.source.u0, com.google.common.util.concurrent.x {
    /**
     * Only toString switches on this; the other methods cast c directly, so calling one on an
     * object of the wrong kind can fail with a ClassCastException.
     */
    public final byte a_2;
    /**
     * Depending on a_2 this is a scratch buffer, a stack list, an animation spec, a brand array or
     * a container supplied by the caller.
     */
    public Object c;
    /**
     * Holds the stack depth, a consumed-byte count, a duration, the major brand, or an index into
     * the container in c, depending on the kind.
     */
    public int b;

    public s1(byte kind) {
        this.a_2 = kind;
        // Kinds 3 and 6 get a buffer built with size 8 for d and f respectively, and any other
        // kind starts as an empty stack with depth 0.
        switch (kind) {
            case 3:
                this.c = new androidx.media3.common.util.w(8);
                return;
            case 6:
                this.c = new com.google.android.exoplayer2.util.r(8);
                return;
            default:
                {
                    int[] table = {1516266761, 1142957872, 446044582, 1147282962, 861635011, -1643766350, 500618996, 1941690360, 410409117};
                    int remainder = table[7] % table[8];
                    this.c = new ArrayList<>();
                    this.b = 0;
                    return;
                }
        }
    }

    /**
     * Kind 5: the int cast keeps only the low 32 bits of value in b.
     */
    public s1(Context context, long value) {
        this.a_2 = 5;
        this.c = new androidx.navigation.internal.f(context, (byte) 1);
        this.b = (int) value;
    }

    /**
     * This is the generic holder: the RTSP methods read c as the period and b as the stream index,
     * and call() reads c as the source and b as its argument.
     */
    public s1(Object payload, int index, byte kind) {
        this.a_2 = kind;
        this.c = payload;
        this.b = index;
    }

    /**
     * Sets only the kind, so c stays null and b stays 0.
     */
    public s1(byte kind, boolean flag) {
        this.a_2 = kind;
    }

    /**
     * Kind 0: b records the duration, and c holds a spec built from the same duration and easing,
     * which p and s forward to.
     */
    public s1(int duration, z easing) {
        this.a_2 = 0;
        this.b = duration;
        this.c = new hu.gallaren.idokepv3.maps.VectorizedFloatSpec(new d0(duration, easing));
    }

    /**
     * Kind 4: a null or empty array becomes the shared empty constant; otherwise the array is
     * copied so later changes by the caller do not reach this object.
     */
    public s1(int[] compatibleBrands, int majorBrand) {
        this.a_2 = 4;
        com.google.common.primitives.a empty;
        this.b = majorBrand;
        empty = com.google.common.primitives.a.c;
        int[] copy;
        this.c = (compatibleBrands != null && compatibleBrands.length != 0) ? new com.google.common.primitives.a(copy = Arrays.copyOf(compatibleBrands, compatibleBrands.length), copy.length) : empty;
    }

    /**
     * Pops the top entry. It throws dramerex.m when b <= 0; otherwise it reads the slot at b plus
     * an offset derived from the constant table, nulls that slot so the list no longer holds the
     * popped entry, and moves b by the same offset.
     */
    public l44 a() {
        try {
            int[] table = {91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305, 459541652};
            int delta = dramerex.p0.b(table[1] & ~table[0] | table[2], table[0] & table[3] | table[4], table[5], table[6]) ^ table[7] % table[8];
            int top = this.b;
            if (top <= 0) {
                throw new dramerex.m();
            }
            ArrayList list = (ArrayList) this.c;
            l44 entry = (l44) list.get(top + delta);
            list.set(this.b + delta, null);
            this.b += delta;
            return entry;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pushes an entry. It throws dramerex.q0 once b reaches a limit derived from the table,
     * appends when b equals the list size, and otherwise reuses a slot cleared by an earlier pop,
     * so the list grows only when the stack is deeper than before.
     */
    public void a(l44 entry) {
        try {
            int[] table = {524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375, 937558955};
            int limit = dramerex.p0.b(table[1] & ~table[0] | table[2], table[0] & table[3] | table[4], table[5], table[6]) ^ table[7] % table[8];
            int top = this.b;
            if (top >= limit) {
                throw new dramerex.q0();
            }
            ArrayList list = (ArrayList) this.c;
            if (top == list.size()) {
                list.add(entry);
            } else {
                list.set(this.b, entry);
            }
            this.b++;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports not ready while the period's q flag is set; otherwise it delegates to entry.c.s with
     * entry.d for the stream at index b.
     */
    @Override // com.google.android.exoplayer2.source.u0
    public boolean isReady() {
        com.google.android.exoplayer2.source.rtsp.t period;
        boolean unavailable;
        com.google.android.exoplayer2.source.rtsp.s entry;
        int index;
        period = (com.google.android.exoplayer2.source.rtsp.t) this.c;
        index = this.b;
        unavailable = period.q;
        if (unavailable) {
            return false;
        }
        entry = (com.google.android.exoplayer2.source.rtsp.s) period.e.get(index);
        return entry.c.s(entry.d);
    }

    /**
     * Surfaces a failure stored in the period's l field by throwing it unchecked, and returns
     * normally when none is stored.
     */
    @Override // com.google.android.exoplayer2.source.u0
    public void b() {
        try {
            com.google.android.exoplayer2.source.rtsp.t period;
            ii error;
            period = (com.google.android.exoplayer2.source.rtsp.t) this.c;
            error = period.l;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns -3 without touching the buffer while q is set; otherwise it passes the read for
     * stream b to its entry.c.x along with entry.d.
     */
    @Override // com.google.android.exoplayer2.source.u0
    public int n(com.google.crypto.tink.internal.q0 holder, com.google.android.exoplayer2.decoder.c buffer, int flags) {
        com.google.android.exoplayer2.source.rtsp.t period;
        boolean unavailable;
        com.google.android.exoplayer2.source.rtsp.s entry;
        int index;
        period = (com.google.android.exoplayer2.source.rtsp.t) this.c;
        index = this.b;
        unavailable = period.q;
        if (unavailable) {
            return -3;
        }
        entry = (com.google.android.exoplayer2.source.rtsp.s) period.e.get(index);
        return entry.c.x(holder, buffer, flags, entry.d);
    }

    /**
     * Valid only on objects built with a duration and an easing, since c must be the float spec.
     */
    @Override // androidx.compose.animation.core.n1
    public p p(long playTime, p initialValue, p targetValue, p initialVelocity) {
        return ((hu.gallaren.idokepv3.maps.VectorizedFloatSpec) this.c).p(playTime, initialValue, targetValue, initialVelocity);
    }

    /**
     * Kind 4 formats the major brand and each compatible brand through m0.a0; every other kind
     * falls back to Object.toString.
     */
    @Override
    public String toString() {
        com.google.common.primitives.a brands;
        switch (this.a_2) {
            case 4:
                brands = (com.google.common.primitives.a) this.c;
                ArrayList compatible = new ArrayList(brands.b);
                for (int i = 0; i < brands.b; i++) {
                    compatible.add(androidx.media3.common.util.m0.a0(brands.a(i)));
                }
                return "UnsupportedBrands{major=" + androidx.media3.common.util.m0.a0(this.b) + ", compatible=" + compatible + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Turns offset into a stack index. A non-negative offset counts down from b with a
     * table-derived adjustment, and a negative offset counts up from a table-derived base by its
     * magnitude. Any result outside 0 to b-1 throws dramerex.m.
     */
    public int a(long offset) {
        try {
            int[] table = {2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437, 1141616124, 84353895};
            int adjust = dramerex.p0.b(table[1] & ~table[0] | table[2], table[0] & table[3] | table[4], table[5], table[6]) ^ table[7] % table[8];
            long[] longTable = {269441500L, 1994078854L, 158128940L, -158130045L, -1992289935L, 556430036L, 8936987L, 2147469841L, 438792350L};
            long first = longTable[0];
            long base = (~first & longTable[1] | longTable[2]) + (first & longTable[3] | longTable[4]) - longTable[5] + longTable[6] ^ longTable[7] % longTable[8];
            long result;
            if (offset >= 0L) {
                result = this.b + adjust - offset;
            } else {
                result = base + -offset;
            }
            if (result < 0L || result >= this.b) {
                throw new dramerex.m();
            }
            return (int) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.compose.animation.core.n1
    public p s(long playTime, p initialValue, p targetValue, p initialVelocity) {
        return ((hu.gallaren.idokepv3.maps.VectorizedFloatSpec) this.c).s(playTime, initialValue, targetValue, initialVelocity);
    }

    /**
     * Delegates to the source in c, passing b as the argument, and returns its future unchanged.
     */
    @Override // com.google.common.util.concurrent.x
    public ListenableFuture call() {
        zzxn source;
        ListenableFuture result;
        source = (zzxn) this.c;
        result = source.a(this.b);
        return result;
    }

    /**
     * Returns 0 whatever the kind.
     */
    @Override
    public int k() {
        return 0;
    }

    /**
     * Returns b as is; for kind 4 this is the major brand.
     */
    @Override
    public int m() {
        return this.b;
    }

    /**
     * Returns -3 while q is set. Otherwise it asks the queue of stream b how many samples lie up
     * to positionUs, advances past that many with B, and returns the count.
     */
    @Override // com.google.android.exoplayer2.source.u0
    public int j(long positionUs) {
        com.google.android.exoplayer2.source.rtsp.t period;
        boolean unavailable;
        com.google.android.exoplayer2.source.rtsp.s entry;
        com.google.android.exoplayer2.source.t0 queue;
        int skipped;
        int index;
        period = (com.google.android.exoplayer2.source.rtsp.t) this.c;
        index = this.b;
        unavailable = period.q;
        if (unavailable) {
            return -3;
        }
        entry = (com.google.android.exoplayer2.source.rtsp.s) period.e.get(index);
        queue = entry.c;
        skipped = queue.q(positionUs, entry.d);
        queue.B(skipped);
        return skipped;
    }

    // Peeks an unsigned variable-length integer whose byte count is given by the first set bit of its first byte.
    public long d(androidx.media3.extractor.k input) {
        int read = 0;
        androidx.media3.common.util.w scratch = (androidx.media3.common.util.w) this.c;
        input.f(scratch.a, 0, 1, false);
        int firstByte = scratch.a[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned as a sentinel, and no
        // further bytes are read and b is left unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int lengthMask = 128;
        int extraBytes = 0;
        // Each leading zero bit adds one extra byte: a first byte of 0x41 stops at mask 0x40 with
        // one extra byte.
        while ((firstByte & lengthMask) == 0) {
            lengthMask >>= 1;
            extraBytes++;
        }
        // Strips the marker bit, then appends each following byte big-endian: bytes 0x41 0x23 give
        // 0x01 and then 0x123 = 291.
        int value = firstByte & (~lengthMask);
        input.f(scratch.a, 1, extraBytes, false);
        while (read < extraBytes) {
            read++;
            value = (scratch.a[read] & 255) + (value << 8);
        }
        // Adds the whole encoded length, 2 in that example, to the running count in b.
        this.b = extraBytes + 1 + this.b;
        return value;
    }

    // Peeks an unsigned variable-length integer whose byte count is given by the first set bit of its first byte.
    public long f(com.google.android.exoplayer2.extractor.f input) {
        int read = 0;
        com.google.android.exoplayer2.util.r scratch = (com.google.android.exoplayer2.util.r) this.c;
        input.f(scratch.a_2, 0, 1, false);
        int firstByte = scratch.a_2[0] & 255;
        // Decodes the same way as d, but over the other extractor's input and buffer type.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int lengthMask = 128;
        int extraBytes = 0;
        while ((firstByte & lengthMask) == 0) {
            lengthMask >>= 1;
            extraBytes++;
        }
        int value = firstByte & (~lengthMask);
        input.f(scratch.a_2, 1, extraBytes, false);
        while (read < extraBytes) {
            read++;
            value = (scratch.a_2[read] & 255) + (value << 8);
        }
        // The longest form, with first byte 0x01, fills scratch indices 0 through 7 and adds 8 to
        // b.
        this.b = extraBytes + 1 + this.b;
        return value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
