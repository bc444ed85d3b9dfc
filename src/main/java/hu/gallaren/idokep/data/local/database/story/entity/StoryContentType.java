/*
 * Kinds of story content, each tied to a fixed camel-case string returned by getApiId. getEntries
 * returns all five constants as Kotlin EnumEntries in declaration order, from ARTICLE_PROMO to
 * BREAKING.
 */
package hu.gallaren.idokep.data.local.database.story.entity;

import kotlin.enums.EnumEntries;

public enum StoryContentType {
    ARTICLE_PROMO("articlePromo"),
    USER_CONTENT("userContent"),
    EDITORIAL("editorial"),
    AD("ad"),
    BREAKING("breaking");
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String apiId;

    StoryContentType(String str) {
        this.apiId = str;
    }

    public static EnumEntries<StoryContentType> getEntries() {
        return entries;
    }

    public final String getApiId() {
        return this.apiId;
    }
}
