/*
 * Media kinds VIDEO and STILL, each tied to a fixed lowercase string returned by getApiId;
 * getEntries lists both as EnumEntries in declaration order.
 */
package hu.gallaren.idokep.data.local.database.story.entity;

import kotlin.enums.EnumEntries;

public enum StoryMediaType {
    VIDEO("video"),
    STILL("still");

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String apiId;

    StoryMediaType(String str) {
        this.apiId = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getApiId() {
        return this.apiId;
    }
}
