/*
 * Lists five story content categories; StoryTypeMapper's content type table uses the same five
 * names.
 */
package hu.gallaren.idokep.data.repository.story;

import kotlin.enums.EnumEntries;

/**
 * Category of story content.
 */
public enum StoryCategory {
    ARTICLE_PROMO,
    USER_CONTENT,
    EDITORIAL,
    AD,
    BREAKING;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
