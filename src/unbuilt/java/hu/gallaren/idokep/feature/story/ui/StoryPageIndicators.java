/*
 * Packages a modifier, story list, current index, action, flow and enabled flag so invoke can pass
 * them with the composer to b.g.
 */
package hu.gallaren.idokep.feature.story.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoryPageIndicators implements Function2 {
    public final androidx.compose.ui.m modifier;
    public final List stories;
    public final Integer currentIndex;
    public final Function0 action;
    public final kotlinx.coroutines.flow.i flow;
    public final boolean enabled;

    public StoryPageIndicators(androidx.compose.ui.m modifier, List stories, Integer currentIndex, Function0 action, kotlinx.coroutines.flow.i flow, boolean enabled, int changed) {
        this.modifier = modifier;
        this.stories = stories;
        this.currentIndex = currentIndex;
        this.action = action;
        this.flow = flow;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.n currentComposer = (androidx.compose.runtime.n) composer;
        ((Number) changedFlags).intValue();
        // changedFlags is unboxed and discarded, and the final argument is always t.v applied to
        // the constant 1.
        com.google.firebase.b.g(this.modifier, this.stories, this.currentIndex, this.action, this.flow, this.enabled, currentComposer, androidx.compose.runtime.t.v(1));
        return Unit.INSTANCE;
    }
}
