/*
 * Base for a back input attached to dispatcher e through field a; subclasses react to enabling by
 * overriding b(boolean). a() ends a gesture: unless flag b is set it notifies the dispatcher via
 * d, then, if state h names this input and g is -1, it dispatches the pending handler.
 */
package androidx.navigationevent;

import androidx.activity.e0;
import androidx.activity.j0;
import androidx.activity.n0;
import androidx.navigation.r0;

public abstract class g {
    public e a;
    public boolean b;

    public void b(boolean enabled) {
    }

    public final void a() {
        e dispatcher = this.a;
        if (dispatcher != null) {
            if (!this.b) {
                dispatcher.d(this, null);
            }
            h state = dispatcher.b;
            j0 owner = dispatcher.a_2;
            if (equals(state.h) && -1 == state.g) {
                e0 pending = state.f;
                if (pending == null) {
                    pending = state.c(-1);
                }
                // The state is cleared before any handler runs, so code that handler triggers sees
                // no gesture in progress.
                state.f = null;
                state.g = 0;
                state.h = null;
                // With no pending handler, the owner's fallback runnable runs instead.
                if (pending == null) {
                    ((n0) owner.b).a.run();
                } else {
                    pending.d.handleOnBackPressed();
                }
                state.a.k(null, j.a);
            }
            this.b = false;
            return;
        }
        r0.i("This input is not added to any dispatcher.");
    }
}
