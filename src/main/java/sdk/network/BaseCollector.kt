/*
 * Base for collectors, holding a shared IO coroutine scope and a state value; stop and reset are
 * built on the overridable onStop and collect hooks.
 */
package sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseCollector {

    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal var reason: CollectorState2 = CollectorState2.STOPPED

    internal fun setReasonReturning(reason: CollectorState2): CollectorState2 {
        this.reason = reason
        return reason
    }

    internal suspend fun stop() {
        // The finally block marks the collector STOPPED and cancels the scope's children even if
        // onStop throws; with the SupervisorJob the scope itself stays usable for later launches.
        try {
            onStop()
        } finally {
            reason = CollectorState2.STOPPED
            scope.coroutineContext.cancelChildren()
        }
    }

    internal open suspend fun onStop() = Unit

    internal open suspend fun collect(): CollectorState2 {
        return CollectorState2.STARTED
    }

    internal open suspend fun reset() {
        onStop()
        collect()
    }
}
