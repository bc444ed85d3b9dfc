/*
 * Value object for one probability reading of a nowcast. nowCastId links it to a NowCastEntity id,
 * and loadProbabilities builds it from the id, nowCastId, timestamp and probability columns. All
 * four fields take part in equality, hash and text form.
 */
package hu.gallaren.idokep.data.local.database.nowcast.model;

import dramerex.g8;
import dramerex.x7;

import java.time.ZonedDateTime;

public final class NowCastProbabilityEntity {
    public final long id;
    public final long nowCastId;
    public final int probability;
    public final ZonedDateTime timestamp;

    public NowCastProbabilityEntity(long id, long nowCastId, ZonedDateTime timestamp, int probability) {
        this.id = id;
        this.nowCastId = nowCastId;
        this.timestamp = timestamp;
        this.probability = probability;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowCastProbabilityEntity)) {
            return false;
        }
        NowCastProbabilityEntity nowCastProbabilityEntity = (NowCastProbabilityEntity) other;
        // ZonedDateTime.equals also compares offset and zone, so the same instant stored with
        // different zones makes two entities unequal. timestamp must be non-null.
        return this.id == nowCastProbabilityEntity.id && this.nowCastId == nowCastProbabilityEntity.nowCastId && this.timestamp.equals(nowCastProbabilityEntity.timestamp) && this.probability == nowCastProbabilityEntity.probability;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash times 31, folds in nowCastId through x7.b, adds the timestamp
        // hash, multiplies by 31 and finally adds the probability hash.
        return Integer.hashCode(this.probability) + ((this.timestamp.hashCode() + x7.b(Long.hashCode(this.id) * 31, 31, this.nowCastId)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = x7.w("NowCastProbabilityEntity(id=", ", nowCastId=", this.id);
        sb.append(this.nowCastId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        return g8.p(sb, ", probability=", this.probability, ")");
    }
}
