/*
 * One Function2 class serves two uses, selected by which constructor built it. The
 * flag-and-content constructor makes it a composable body that calls ThemeKt.AppTheme with the
 * captured flag and content, taking the composer as its first argument. The other constructor
 * makes it a fold step over coroutine context elements. Plain elements are added to the
 * accumulated context, and rs3 elements are resolved against a leftover context held in a Ref that
 * the step also updates.
 */
package hu.gallaren.idokep.resources.theme

import dramerex.rs3
import dramerex.uj

import androidx.compose.runtime.internal.e
import androidx.compose.runtime.t

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Shared lambda body. Kind 0 renders [ThemeKt.AppTheme] with the captured content;
 * kind 1 is a coroutine context fold step that copies or replaces [rs3] elements.
 */
class ThemeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 runs the AppTheme call, and any other value runs the context fold.
     */
    @JvmField
    val kind: Byte

    @JvmField
    val captured: Any?

    @JvmField
    val flag: Boolean

    constructor(leftoverContext: Ref.ObjectRef<CoroutineContext>, createCopies: Boolean) {
        kind = 1
        captured = leftoverContext
        flag = createCopies
    }

    constructor(flag: Boolean, content: e, changed: Int) {
        kind = 0
        this.flag = flag
        captured = content
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0.toByte() -> {
                val content = captured as e
                val composer = p1 as androidx.compose.runtime.n
                ThemeKt.AppTheme(flag, content, composer, t.v(49))
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val leftover = captured as Ref.ObjectRef<CoroutineContext>
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val folded: CoroutineContext
                if (element !is rs3) {
                    folded = result.plus(element)
                } else {
                    val leftoverContext: CoroutineContext = leftover.element
                    val key: uj = rs3.b
                    if (leftoverContext.get(key) == null) {
                        // The leftover context lacks this key, so createCopies decides whether a
                        // new rs3 or the incoming element is added.
                        folded = result.plus(if (flag) rs3() else element)
                    } else {
                        // The leftover context already holds this key: drop it there and add a fresh element
                        leftover.element = leftover.element.minusKey(key)
                        folded = result.plus(rs3())
                    }
                }
                return folded
            }
        }
    }
}
