package hu.gallaren.idokep.data.repository.story;

import kotlin.enums.a;
import kotlin.enums.b;

/**
 * Media type of story content.
 */
public enum StoryMediaType {
    /**
     * Declaration order fixes the ordinals and the order of values(). Reordering changes both.
     */
    IMAGE,
    VIDEO;

    private static final a $ENTRIES = new b(values());
}
