/*
 * Holds the values captured at construction so invoke can pass them again to b.f. invoke casts its
 * first argument to runtime.n and forwards the modifier, bounds, story, action, scales and packed
 * sizes in constructor order.
 */
package hu.gallaren.idokep.feature.story.ui;

import hu.gallaren.idokep.data.repository.story.Story;
import hu.gallaren.idokep.data.repository.story.StoryBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoryMediaBox implements Function2 {
    public final androidx.compose.ui.m modifier;
    public final Story story;
    public final StoryBounds bounds;
    public final Function1 action;
    public final float scale;
    public final long contentSize;
    public final long sourceSize;
    public final float baseScale;
    /**
     * invoke sets the lowest bit of these flags before passing them to t.v, so 6 becomes 7 and an
     * odd value is unchanged.
     */
    public final int changed;

    public StoryMediaBox(androidx.compose.ui.m modifier, StoryBounds bounds, Story story, Function1 action, float scale, long contentSize, long sourceSize, float baseScale, int changed) {
        this.modifier = modifier;
        this.bounds = bounds;
        this.story = story;
        this.action = action;
        this.scale = scale;
        this.contentSize = contentSize;
        this.sourceSize = sourceSize;
        this.baseScale = baseScale;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.n currentComposer = (androidx.compose.runtime.n) composer;
        ((Number) changedFlags).intValue();
        // changedFlags is only unboxed, so a non-Number throws ClassCastException; its value is
        // then discarded.
        com.google.firebase.b.f(this.modifier, this.bounds, this.story, this.action, this.scale, this.contentSize, this.sourceSize, this.baseScale, currentComposer, androidx.compose.runtime.t.v(this.changed | 1));
        return Unit.INSTANCE;
    }
}
