/*
 * A Glide Key built from a timestamp's five-minute slot. Two keys match exactly when their slots
 * match, and equals, hashCode and the disk-cache digest all agree on this.
 */
package hu.gallaren.idokepv3.utils;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class TimeBucketCacheKey implements Key {
    public final long timeBucket;

    public TimeBucketCacheKey(long j) {
        // The key changes every five minutes
        this.timeBucket = j / 300000;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Puts the 8-byte slot at the start of a 64-byte zeroed buffer and hashes all 64 bytes.
        // Changing the buffer size would change every digest.
        messageDigest.update(ByteBuffer.allocate(64).putLong(this.timeBucket).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TimeBucketCacheKey) {
            return this.timeBucket == ((TimeBucketCacheKey) obj).timeBucket;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from the slot only, so it agrees with equals as Glide requires of keys.
        return Long.valueOf(this.timeBucket).hashCode();
    }
}
