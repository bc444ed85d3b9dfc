package hu.gallaren.idokep.data.repository.story;

import kotlin.enums.EnumEntries;

/**
 * Media type of story content.
 */
public enum StoryMediaType {
    /**
     * Declaration order fixes the ordinals and the order of values(). Reordering changes both.
     */
    IMAGE,
    VIDEO;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
