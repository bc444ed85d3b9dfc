/*
 * Builds two int tables once, at class load, that translate the stored media type and stored
 * content type enums into small case numbers for switch statements. Each table is indexed by enum
 * ordinal, so it stays correct even if the enum constants are reordered. Slots for constants
 * without an entry stay 0.
 */
package hu.gallaren.idokep.data.repository.story.mapper;

import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType;
import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType;

/**
 * Ordinal lookup tables for switching over the story entity enums.
 */
public abstract class StoryTypeMapper
{
    /**
     * Holds the same values as StoryMediaTypeMapper's table: VIDEO 1, STILL 2.
     */
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryMediaType;
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryContentType;

    static {
        int[] mediaTypes = new int[StoryMediaType.values().length];
        try {
            mediaTypes[StoryMediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypes[StoryMediaType.STILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryMediaType = mediaTypes;
        // The table is sized by the content type count and filled by ordinal. ARTICLE_PROMO gets 1
        // and BREAKING gets 5, whatever their positions in that enum.
        int[] categories = new int[StoryContentType.values().length];
        // As with the media table, each entry has its own try block, so one missing constant
        // leaves only its own slot at 0.
        try {
            categories[StoryContentType.ARTICLE_PROMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[StoryContentType.USER_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[StoryContentType.EDITORIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[StoryContentType.AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categories[StoryContentType.BREAKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryContentType = categories;
    }
}
