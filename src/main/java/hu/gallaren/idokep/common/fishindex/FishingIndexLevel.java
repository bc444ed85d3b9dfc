/*
 * Five fishing index levels from BAD to PERFECT. Each pairs an integer index from 1 to 5 with a
 * drawable resource id and a string resource id. FishIndex returns the level whose index equals
 * its computed value.
 */
package hu.gallaren.idokep.common.fishindex;

import hu.gallaren.idokep.common.DrawableResourceIds;
import hu.gallaren.idokep.common.StringResourceIds;

public enum FishingIndexLevel {
    BAD(1, DrawableResourceIds.kapasindex_1, StringResourceIds.fishingindex_bad),
    BELOW_AVERAGE(2, DrawableResourceIds.kapasindex_2, StringResourceIds.fishingindex_below_average),
    AVERAGE(3, DrawableResourceIds.kapasindex_3, StringResourceIds.fishingindex_average),
    ABOVE_AVERAGE(4, DrawableResourceIds.kapasindex_4, StringResourceIds.fishingindex_above_average),
    PERFECT(5, DrawableResourceIds.kapasindex_5, StringResourceIds.fishingindex_perfect);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int imageResource;
    /**
     * Matched against the computed level in FishIndex.getFishIndex; the indices are unique, so at
     * most one constant matches.
     */
    private final int index;
    private final int textResource;

    FishingIndexLevel(int index, int imageResource, int textResource) {
        this.index = index;
        this.imageResource = imageResource;
        this.textResource = textResource;
    }

    public final int getImageResource() {
        return this.imageResource;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getTextResource() {
        return this.textResource;
    }
}
