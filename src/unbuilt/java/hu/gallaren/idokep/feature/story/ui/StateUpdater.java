/*
 * Writes a callback argument into one holder, choosing the path by variant. Variant 0 stores the
 * result of d() from layout coordinates wrapped in unit.s; any other value stores the argument
 * cast to Boolean.
 */
package hu.gallaren.idokep.feature.story.ui;

import androidx.compose.runtime.h1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final h1 state;
    public final byte variant;

    public StateUpdater(h1 state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        Unit result = Unit.INSTANCE;
        h1 state = this.state;
        switch (variant) {
            case 0:
                androidx.compose.ui.layout.s coordinates = (androidx.compose.ui.layout.s) obj;
                coordinates.getClass();
                state.setValue(new androidx.compose.ui.unit.s(coordinates.d()));
                return result;
            default:
                // A null argument passes the Boolean cast and is stored as null; a non-Boolean
                // argument throws ClassCastException.
                state.setValue((Boolean) obj);
                return result;
        }
    }
}
