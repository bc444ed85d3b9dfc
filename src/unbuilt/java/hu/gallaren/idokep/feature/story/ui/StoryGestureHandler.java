/*
 * Runs a tap gesture on a pointer input scope. On each invocation it reads the current page index
 * and wraps pressedState in a variant-1 StateUpdater, so Boolean values passed to it are stored
 * there. It then hands these, with the view model and flow, to a StoryTapGesture run through c.b.
 */
package hu.gallaren.idokep.feature.story.ui;

import androidx.compose.runtime.c3;
import androidx.compose.runtime.h1;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.l0;

public final class StoryGestureHandler implements PointerInputEventHandler {
    public final StoryPlayerViewModel viewModel;
    public final l0 flow;
    public final c3 pageIndex;
    public final h1 pressedState;

    public StoryGestureHandler(StoryPlayerViewModel viewModel, l0 flow, c3 pageIndex, h1 pressedState) {
        this.viewModel = viewModel;
        this.flow = flow;
        this.pageIndex = pageIndex;
        this.pressedState = pressedState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(androidx.compose.ui.input.pointer.r scope, Continuation continuation) {
        // The index is read once per invocation, so the gesture works with the index as it was
        // when the invocation started.
        int index = this.pageIndex.getIntValue();
        StateUpdater pressedUpdater = new StateUpdater(this.pressedState, (byte) 1);
        Object result = androidx.compose.foundation.gestures.c.b(scope, new StoryTapGesture(pressedUpdater, this.viewModel, this.flow, index, null), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Kotlin suspending-call convention: the COROUTINE_SUSPENDED marker is passed through
        // unchanged, and any other result becomes Unit.
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }
}
