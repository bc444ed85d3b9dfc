/*
 * Runs a suspend block while a lifecycle is inside a chosen window. The start event launches the
 * block and stores its Job in the shared reference, the stop event cancels that Job, and
 * ON_DESTROY resumes the waiting continuation.
 */
package androidx.lifecycle

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class o0(
        @JvmField val a: Lifecycle.Event,
        @JvmField val b: Ref.ObjectRef<Job?>,
        @JvmField val c: CoroutineScope,
        @JvmField val d: Lifecycle.Event,
        @JvmField val e: CancellableContinuation<Unit>,
        @JvmField val f: Mutex,
        @JvmField val g: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == a) {
            // The mutex makes a new run wait until the previous run has released it.
            b.element = c.launch { f.withLock { g() } }
            return
        }
        // When the window is CREATED, the stop event is ON_DESTROY, so cancelling the job and
        // resuming the continuation both happen.
        if (event == d) {
            b.element?.cancel()
            b.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            e.resume(Unit)
        }
    }
}
