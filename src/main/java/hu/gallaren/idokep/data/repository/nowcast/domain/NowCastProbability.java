/*
 * Pairs a zoned time point with an integer probability value as an immutable value object; NowCast
 * reads the probability field when checking for any positive entry.
 */
package hu.gallaren.idokep.data.repository.nowcast.domain;

import java.time.ZonedDateTime;

/**
 * NowCast probability data.
 *
 * @param time        Time point
 * @param probability Probability value
 */
public final class NowCastProbability {

    public final ZonedDateTime time;
    public final int probability;

    public NowCastProbability(ZonedDateTime time, int probability) {
        this.time = time;
        this.probability = probability;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NowCastProbability)) {
            return false;
        }
        NowCastProbability nowCastProbability = (NowCastProbability) obj;
        // ZonedDateTime.equals compares local date-time, offset and zone, so the same instant
        // expressed in two zones counts as different here.
        return time.equals(nowCastProbability.time) && probability == nowCastProbability.probability;
    }

    public final int hashCode() {
        // Computes 31 times the time hash plus the probability hash, covering exactly the fields
        // equals compares.
        return Integer.hashCode(probability) + (time.hashCode() * 31);
    }

    public final String toString() {
        return "NowCastProbability(time=" + time + ", probability=" + probability + ")";
    }
}
