/*
 * Holds one cache bookkeeping record: an id, the CacheType it covers, when it was stored and until
 * when it counts as valid. Equality covers all four fields.
 */
package hu.gallaren.idokep.data.local.database.cache.model;

import java.time.ZonedDateTime;

public final class CacheItemEntity {

    public final long id;
    public final CacheType type;
    public final ZonedDateTime insertionTime;
    public final ZonedDateTime validityTime;

    public CacheItemEntity(long id, CacheType type, ZonedDateTime insertionTime, ZonedDateTime validityTime) {
        this.id = id;
        this.type = type;
        this.insertionTime = insertionTime;
        this.validityTime = validityTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheItemEntity)) {
            return false;
        }
        CacheItemEntity cacheItemEntity = (CacheItemEntity) obj;
        // Compares type with == because enum constants are singletons. ZonedDateTime.equals also
        // compares the zone, so the same instant in two zones is unequal. Both times must be
        // non-null, since equals and hashCode call methods on them.
        return this.id == cacheItemEntity.id && this.type == cacheItemEntity.type && this.insertionTime.equals(cacheItemEntity.insertionTime) && this.validityTime.equals(cacheItemEntity.validityTime);
    }

    @Override
    public final int hashCode() {
        return this.validityTime.hashCode() + ((this.insertionTime.hashCode() + ((this.type.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CacheItemEntity(id=" + this.id + ", type=" + this.type + ", insertionTime=" + this.insertionTime + ", validityTime=" + this.validityTime + ")";
    }
}
