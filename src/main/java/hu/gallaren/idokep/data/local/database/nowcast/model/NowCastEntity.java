/*
 * Value object for one nowcast row: its id, coordinates and cache id, as read by the nowcast
 * lookups. equals compares id and cacheId with == and the coordinates with Float.compare. hashCode
 * folds the four fields in the same order through g8.b.
 */
package hu.gallaren.idokep.data.local.database.nowcast.model;

import dramerex.g8;

public final class NowCastEntity {
    public final long cacheId;
    public final long id;
    public final float latitude;
    public final float longitude;

    public NowCastEntity(long id, float latitude, float longitude, long cacheId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cacheId = cacheId;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash times 31, then folds in latitude and longitude through g8.b with
        // factor 31, and adds the cacheId hash last.
        return Long.hashCode(this.cacheId) + g8.b(this.longitude, g8.b(this.latitude, Long.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NowCastEntity(id=");
        sb.append(this.id);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", cacheId=");
        return g8.m(this.cacheId, ")", sb);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowCastEntity)) {
            return false;
        }
        NowCastEntity nowCastEntity = (NowCastEntity) other;
        if (this.id != nowCastEntity.id) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // and this keeps equals consistent with the hash.
        return Float.compare(this.latitude, nowCastEntity.latitude) == 0 && Float.compare(this.longitude, nowCastEntity.longitude) == 0 && this.cacheId == nowCastEntity.cacheId;
    }
}
