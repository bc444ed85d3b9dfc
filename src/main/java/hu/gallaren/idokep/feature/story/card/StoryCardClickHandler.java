/*
 * Turns a click on one story card into a single call of a stored one-argument callback, passing
 * either the story id or the story's image URL according to the kind byte given at construction.
 */
package hu.gallaren.idokep.feature.story.card;

import hu.gallaren.idokep.data.repository.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.types.q;

public final class StoryCardClickHandler implements Function0 {
    /**
     * StoryPagerPageContent creates left-card handlers with 0 and right-card ones with 1. Any
     * value other than 0, 1 or 2 takes the default branch, which behaves like kind 2.
     */
    public final byte kind;
    public final Function1 callback;
    public final Story item;

    public StoryCardClickHandler(Function1 onItemClick, Story story, byte kind) {
        this.kind = kind;
        this.callback = onItemClick;
        this.item = story;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        Story story = this.item;
        Function1 callback = this.callback;
        // Kinds 0 and 1 pass the story id, the others pass its required image URL.
        switch (kind) {
            case 0:
                {
                    callback.invoke(story.id);
                    return unit;
                }
            case 1:
                {
                    callback.invoke(story.id);
                    return unit;
                }
            case 2:
                {
                    // When imageUrl is null the callback is skipped and result stays null, so
                    // invoke returns null rather than Unit if control comes back from q.u.
                    String text = story.imageUrl;
                    if (text != null) {
                        callback.invoke(text);
                        result = unit;
                    } else {
                        q.u("Required value was null.");
                    }
                    return result;
                }
            default:
                {
                    String text = story.imageUrl;
                    if (text != null) {
                        callback.invoke(text);
                        result = unit;
                    } else {
                        q.u("Required value was null.");
                    }
                    return result;
                }
        }
    }
}
