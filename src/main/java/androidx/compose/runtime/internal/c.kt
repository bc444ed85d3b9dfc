package androidx.compose.runtime.internal

import hu.gallaren.idokep.data.repository.maps.MapLoadLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The app's class that R8 filed here: the maps sources of DomainStore (kind 14: map regions, maps,
 * live radar, weather, layer converter) and two view bindings (card_next_days; the sunrise/sunset
 * row, kind 16).
 */
class c {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d_2: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f_2: Any? = null

    constructor(b: Any?, c: Any?, d_2: Any?, e: Any?, f_2: Any?, kind: Byte) {
        this.b = b; this.c = c; this.d_2 = d_2; this.e = e; this.f_2 = f_2
    }

    /** card_next_days: c/d_2 the next-days and this-week texts, e the toggle text, f_2 the title. */
    constructor(root: Any?, contentContainer: Any?, expandButtonContainer: Any?, expandCollapseButton: Any?,
                foregroundNextDays: Any?, foregroundWeek: Any?, recyclerView: Any?, footerText: Any?, title: Any?) {
        b = root; c = foregroundNextDays; d_2 = foregroundWeek; e = footerText; f_2 = title
    }

    /** Reloads the four maps sources at once (MapLoadLambda's combined kind). */
    suspend fun G(force: Boolean): Any? =
        coroutineScope(MapLoadLambda(this, force, 4) as suspend CoroutineScope.() -> Any?)
}
