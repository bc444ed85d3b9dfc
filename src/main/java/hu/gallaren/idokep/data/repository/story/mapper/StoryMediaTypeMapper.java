/*
 * Builds, once at class load, an int table indexed by the stored media type's ordinal, giving
 * VIDEO 1 and STILL 2 for a switch over that enum.
 */
package hu.gallaren.idokep.data.repository.story.mapper;

import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType;

/**
 * Ordinal lookup table for switching over the stored media type.
 */
public abstract class StoryMediaTypeMapper
{
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryMediaType;

    static {
        int[] mediaTypes = new int[StoryMediaType.values().length];
        try {
            // Each assignment sits in its own try block, so a constant missing at run time leaves
            // its slot at 0 instead of failing class initialisation.
            mediaTypes[StoryMediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaTypes[StoryMediaType.STILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryMediaType = mediaTypes;
    }
}
