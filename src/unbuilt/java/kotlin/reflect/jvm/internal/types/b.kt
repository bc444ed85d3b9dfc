/*
 * Defines a zero-arity callable whose invoke always throws, reporting that javaType is unsupported
 * for captured types; c passes its shared instance b to its superclass.
 */
package kotlin.reflect.jvm.internal.types

import kotlin.reflect.jvm.internal.n4

class b(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.p(arity, owner, name, signature, flags), kotlin.jvm.functions.a {
    override fun invoke(): Nothing = throw n4("javaType for captured types is not supported")

    companion object {
        @JvmField
        val b = kotlin.reflect.jvm.internal.types.b(0, f::class.java, "javaTypeNotSupported", "javaTypeNotSupported()Ljava/lang/Void;", 1)
    }
}
