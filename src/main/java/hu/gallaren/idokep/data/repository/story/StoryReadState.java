/*
 * Maps each story viewing state to a drawable resource id for the story icon background. ALL_READ
 * and NO_STORY carry 0 instead of a drawable id, so callers of getDrawableRes must handle 0 for
 * those two states.
 */
package hu.gallaren.idokep.data.repository.story;

import kotlin.enums.EnumEntries;

/**
 * State of story watching, used for adjusting story icon.
 */
public enum StoryReadState {
    ALL_READ(0),
    HAS_UNREAD(hu.gallaren.idokep.resources.DrawableResources.bg_story_unread_animated),
    HAS_HIGHLIGHTED(hu.gallaren.idokep.resources.DrawableResources.bg_story_state_highlighted),
    HAS_UNREAD_AND_HIGHLIGHTED(hu.gallaren.idokep.resources.DrawableResources.bg_story_highlighted_and_unread_animated),
    NO_STORY(0);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int drawableRes;

    StoryReadState(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }
}
