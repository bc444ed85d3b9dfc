/*
 * Builds, once at class load, two int tables that turn enum ordinals into fixed case numbers: one
 * indexed by StoryContentType and one by StoryMediaType. Each entry is set inside its own try
 * block. A constant missing at run time raises NoSuchFieldError, which is caught, so its slot
 * keeps the default 0 and the other entries are still filled.
 */
package hu.gallaren.idokep.data.local.database.story;

import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType;
import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType;

public abstract class StoryEntitySwitchMap {
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryType;
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryMediaType;

    static {
        // Sized by StoryContentType. ARTICLE_PROMO through BREAKING map to 1 through 5 in that
        // order, so any other constant, such as a sixth one, reads 0.
        int[] is = new int[StoryContentType.values().length];
        try {
            is[StoryContentType.ARTICLE_PROMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoryContentType.USER_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoryContentType.EDITORIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoryContentType.AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StoryContentType.BREAKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryType = is;
        // VIDEO maps to 1 and STILL to 2; any other StoryMediaType ordinal reads 0.
        int[] is1 = new int[StoryMediaType.values().length];
        try {
            is1[StoryMediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[StoryMediaType.STILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$data$local$database$story$entity$StoryMediaType = is1;
    }
}
