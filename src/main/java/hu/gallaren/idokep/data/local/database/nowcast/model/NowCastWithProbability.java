/*
 * Pairs one nowcast with its list of probability entities, as built by
 * NowCastWithProbabilityLookup. Equality and hash follow both fields, and toString labels the list
 * as data.
 */
package hu.gallaren.idokep.data.local.database.nowcast.model;

import java.util.List;

public final class NowCastWithProbability {
    public final List<NowCastProbabilityEntity> probabilities;
    public final NowCastEntity nowCast;

    public NowCastWithProbability(NowCastEntity nowCast, List<NowCastProbabilityEntity> list) {
        this.nowCast = nowCast;
        this.probabilities = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowCastWithProbability)) {
            return false;
        }
        NowCastWithProbability nowCastWithData = (NowCastWithProbability) other;
        // List equality checks element by element in order, so the same probabilities in a
        // different order make two instances unequal.
        return this.nowCast.equals(nowCastWithData.nowCast) && this.probabilities.equals(nowCastWithData.probabilities);
    }

    @Override
    public final int hashCode() {
        // Computed as nowCast hash times 31 plus the list hash, which matches equals. Both fields
        // must be non-null.
        return this.probabilities.hashCode() + (this.nowCast.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NowCastWithProbability(nowCast=" + this.nowCast + ", data=" + this.probabilities + ")";
    }
}
