/*
 * Keeps a modifier, an enabled flag and two f1 values so invoke can pass them with the composer to
 * u.d.
 */
package hu.gallaren.idokep.feature.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.f1;

public final class StoryPlayerContent implements Function2 {
    public final androidx.compose.ui.m modifier;
    public final boolean enabled;
    public final f1 firstState;
    public final f1 secondState;

    public StoryPlayerContent(androidx.compose.ui.m modifier, boolean enabled, f1 firstState, f1 secondState, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.n currentComposer = (androidx.compose.runtime.n) composer;
        ((Number) changedFlags).intValue();
        // changedFlags is unboxed and discarded, and the final argument is always t.v(1).
        com.google.android.play.core.hsdp.service.u.d(this.modifier, this.enabled, this.firstState, this.secondState, currentComposer, androidx.compose.runtime.t.v(1));
        return Unit.INSTANCE;
    }
}
