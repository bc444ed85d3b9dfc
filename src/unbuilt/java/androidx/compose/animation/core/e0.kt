/*
 * Runs one of six suspend actions picked by t_2, each casting the captured v to the type it needs.
 * Cases 0 to 3 pass v to a context lookup, withContext, A or C; case 4 deletes migrated
 * SharedPreferences keys; any other value invokes v directly.
 */
package androidx.compose.animation.core

import dramerex.a4
import dramerex.g00
import dramerex.o00
import android.content.SharedPreferences
import androidx.compose.runtime.t
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.l0
import kotlinx.coroutines.u1
import kotlinx.coroutines.withContext

/**
 * Several suspend lambdas merged into one class; [t_2] selects which one runs
 * and [v] holds the value that lambda captured.
 */
class e0(val v: Any?, val t_2: Byte) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (t_2.toInt()) {
            0 -> {
                t.l(coroutineContext).b(v as (Long) -> Any?)
            }
            1 -> {
                val scope = v as o00
                withContext(scope.c_2, g00(scope, true, null, null))
            }
            2 -> {
                val job: u1 = v as l0
                job.A()
            }
            3 -> {
                (v as a4).l.C()
            }
            4 -> {
                val migration = v as androidx.datastore.migrations.d
                val edit = (migration.e_2.value as SharedPreferences).edit()

                val keysToDelete = migration.f
                // A null key set clears every preference, not only listed ones.
                if (keysToDelete == null) {
                    edit.clear()
                } else {
                    for (key in keysToDelete) {
                        edit.remove(key)
                    }
                }

                // commit writes synchronously; if it fails, null is returned and the cleanup below
                // is skipped.
                if (!edit.commit()) {
                    okio.a.s("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // Only when the preferences end up empty is b.a called with c and d.
                if ((migration.e_2.value as SharedPreferences).all.isEmpty()) {
                    androidx.datastore.migrations.b.a(migration.c, migration.d)
                }
                // An emptied set makes a later run remove nothing, whereas null would clear all.
                keysToDelete?.clear()
                Unit
            }
            else -> (v as androidx.datastore.core.e0).invoke()
        }
    }
}
