package hu.gallaren.idokep.data.repository.story;

import kotlin.enums.a;
import kotlin.enums.b;

/**
 * Category of story content.
 */
public enum StoryCategory {
    /**
     * Names match StoryCategoryEntity's constants one to one; order sets ordinals.
     */
    ARTICLE_PROMO,
    USER_CONTENT,
    EDITORIAL,
    AD,
    BREAKING;

    private static final a $ENTRIES = new b(values());
}
