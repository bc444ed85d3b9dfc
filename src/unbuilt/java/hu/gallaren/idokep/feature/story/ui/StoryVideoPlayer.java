/*
 * Keeps a modifier, an ExoPlayer, two f1 values, an expiring story, an action and flags so invoke
 * can pass them with the composer to b.i.
 */
package hu.gallaren.idokep.feature.story.ui;

import androidx.media3.exoplayer.ExoPlayer;

import hu.gallaren.idokep.data.repository.story.ExpiringStory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.f1;

public final class StoryVideoPlayer implements Function2 {
    public final androidx.compose.ui.m modifier;
    public final ExoPlayer player;
    public final f1 firstState;
    public final f1 secondState;
    public final ExpiringStory story;
    public final Function1 action;
    /**
     * invoke ORs 1 into these flags before passing them to t.v, so 0 becomes 1 and 4 becomes 5.
     */
    public final int changed;

    public StoryVideoPlayer(androidx.compose.ui.m modifier, ExoPlayer player, f1 firstState, f1 secondState, ExpiringStory story, Function1 action, int changed) {
        this.modifier = modifier;
        this.player = player;
        this.firstState = firstState;
        this.secondState = secondState;
        this.story = story;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.n currentComposer = (androidx.compose.runtime.n) composer;
        ((Number) changedFlags).intValue();
        // changedFlags is only unboxed, so a non-Number throws ClassCastException; its value is
        // not used.
        com.google.firebase.b.i(this.modifier, this.player, this.firstState, this.secondState, this.story, this.action, currentComposer, androidx.compose.runtime.t.v(this.changed | 1));
        return Unit.INSTANCE;
    }
}
