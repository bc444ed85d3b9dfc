/*
 * Represents a type with no classifier and no arguments, whose text comes from its presentation c
 * and whose nullability is d.
 */
package kotlin.reflect.jvm.internal.types

class c(
    type: kotlin.reflect.w?,
    presentation: d,
    nullable: Boolean,
) : a(b.b), kotlin.reflect.jvm.internal.impl.types.model.d {

    @JvmField
    val b_3: kotlin.reflect.w? = type
    @JvmField
    val c: d = presentation
    @JvmField
    val d: Boolean = nullable

    @JvmField
    val e = kotlin.h(emptyList<Any?>())

    /**
     * Returns this when the flag already matches, so only a real change allocates a copy.
     */
    override fun C(isMarkedNullable: Boolean): a =
        if (isMarkedNullable == d) this else kotlin.reflect.jvm.internal.types.c(b_3, c, isMarkedNullable)

    override fun c(): kotlin.l<*> = e

    /**
     * c is compared by identity, so two distinct presentation objects make the types unequal.
     */
    override fun equals(other: Any?): Boolean = other is c &&
            b_3 == other.b_3 &&
            c === other.c &&
            d == other.d

    override val arguments: List<*> = emptyList<Any?>()

    override val isMarkedNullable: Boolean = d

    override val classifier: kotlin.reflect.e? = null

    /**
     * For example, with b_3 null, c's hash 7 and d false: (0*31+7)*31+1237 = 1454.
     */
    override fun hashCode(): Int = (((b_3?.hashCode() ?: 0) * 31 + c.hashCode()) * 31 + d.hashCode())

    override fun toString(): String = c.toString()
}
