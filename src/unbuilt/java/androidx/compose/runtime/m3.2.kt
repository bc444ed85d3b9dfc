// Piece of androidx.compose.runtime.m3 (m3.kt): the imports, constructor, when-branches (task types 0, 1 and 2) and functions of
// the R8-merged class that nothing in the app constructs; they run Compose's snapshot-flow and the ads SDK's internals under R8
// names that no file holds. Moved here, unchanged, so that m3 builds with the task types the app uses.
package androidx.compose.runtime
import androidx.activity.h0
import androidx.appcompat.app.o0
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import dramerex.f01

import androidx.datastore.core.i
import android.database.sqlite.SQLiteDatabase
import dramerex.t6
import dramerex.dx3
import dramerex.ac2
            1 -> runStoreUpdate(secondArg as dx3, thirdArg as String)
            2 -> runDatabaseAction(secondArg as ac2, thirdArg as suspend (SQLiteDatabase) -> Any?)
    private suspend fun runStoreUpdate(handler: dx3, key: String): Any? {
        (handler.c.a_2.get() as i).a(t6(key, null, 1))
        handler.h_2.withLock {
            handler.a(key)
        }
        return Unit
    }

    private suspend fun runDatabaseAction(
        helper: ac2,
        action: suspend (SQLiteDatabase) -> Any?
    ): Any? {
        // Callers sharing one helper take turns on the writable database. Exceptions from opening
        // it or from action are logged and swallowed, and the action's result is discarded, so
        // this always returns Unit.
        helper.e.withLock {
            try {
                val database = helper.writableDatabase
                action(database)
            } catch (error: Exception) {
                f01.a("Error interacting with offline buffered ping database: " + error.message, null)
            }
        }
        return Unit
    }
    /**
     * taskType 0 routes to runDataFlow, which reads block from thirdArg.
     */
    constructor(block: h0) : this(null, null, null, block, 0)
            0 -> runDataFlow(input as FlowCollector<Any?>, thirdArg as h0)
    /**
     * Emits the first computed value, then recomputes after each signal on changes. It never
     * returns normally and ends only by an exception, which is rethrown after cleanup.
     */
    private suspend fun runDataFlow(collector: FlowCollector<Any?>, block: h0): Any? {
        val manager = o0()
        manager.a_2 = u2()
        // Capacity 1 lets one change signal stay pending while the value is being recomputed.
        val changes = Channel<Any?>(1)
        try {
            var lastValue = manager.w(changes, block)
            collector.emit(lastValue)
            while (true) {
                // waits for the next change before computing the value again
                changes.receive()
                val newValue = manager.w(changes, block)
                // Equal results (by equals) are not emitted again, so collectors see only distinct
                // consecutive values.
                if (newValue != lastValue) {
                    lastValue = newValue
                    collector.emit(newValue)
                }
            }
        } catch (error: Throwable) {
            (manager.a_2 as v2?)?.W0(changes)
            val observer = manager.a_2 as v2?
            if (observer == null) {
                x1.b("Called dispose on a manager that has been disposed of")
            }
            observer!!.J0()
            // Cleared so the manager no longer holds the disposed observer.
            manager.a_2 = null
            throw error
        }
    }
