// Piece of androidx.compose.runtime.m3 (m3.kt): the imports, when-branches (task types 1 and 2) and functions of the
// R8-merged class that nothing in this program constructs; they run the ads SDK's internals under R8 names that no
// file holds. Moved here, unchanged, so that m3 builds with the task types the app uses.
package androidx.compose.runtime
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
