// Piece of androidx.datastore.core.u (u.kt): the default branch (kotlinx flow-operator internals under R8 names: a shared
// flow's subscription counter), which nothing in this program builds; moved here unchanged.
package androidx.datastore.core
    // from collect():
            else -> {
                val ref = kotlin.jvm.internal.g0()
                kotlinx.coroutines.flow.t0.l(
                    b as kotlinx.coroutines.flow.internal.z,
                    androidx.compose.material.ripple.g(ref, collector, 19.toByte())
                )
                dramerex.v0.v()
            }
    // from collect() (with the mode-0 MappingCollector, now in MappingCollector.2.kt):
            0 -> (b as kotlinx.coroutines.flow.r).collect(t(collector, 0.toByte()))
