package hu.gallaren.idokep.data.repository.mapOverlay

import com.google.android.material.bottomsheet.c
import com.google.protobuf.j0

internal object OverlayLoadLambda {
    /**
     * Both calls throw ClassCastException when b_3 is not a c.
     */
    suspend fun loadFirst(owner: j0, key: Int, value: Int, statck: Int, error: Int) =
        (owner.b_3 as c).l(key, value, statck, error)
    suspend fun loadSecond(owner: j0, key: Int, value: Int, statck: Int, error: Int) =
        (owner.b_3 as c).n(key, value, statck, error)
}
