/*
 * Glide cache key that groups timestamps into five-minute buckets. Images loaded within the same
 * bucket share cache entries, and a new bucket forces a fresh entry.
 */
package hu.gallaren.idokep.data.remote.data.image;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class TimeBucketKey implements Key {

    public final long timeBucket;

    /**
     * Integer division: 0 to 299999 ms gives bucket 0, 600000 and 899999 both give 2, and 900000
     * gives 3.
     */
    public TimeBucketKey(long timeMillis) {
        // Five-minute buckets, so the key changes every five minutes
        this.timeBucket = timeMillis / 300000;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.getClass();
        messageDigest.update(ByteBuffer.allocate(64).putLong(this.timeBucket).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimeBucketKey)) {
            return false;
        }
        return this.timeBucket == ((TimeBucketKey) obj).timeBucket;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeBucket);
    }
}
