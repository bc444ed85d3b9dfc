package androidx.compose.animation.core

import hu.gallaren.idokep.data.repository.weather.domain.OpenFullScreenView
import hu.gallaren.idokep.data.repository.weather.domain.OpenUrl

/**
 * The weather card's click (case 4; the library cases R8 merged here are in m0.2.kt): the default
 * action opens the card full screen through navMenu, a link action opens its url.
 */
class m0(
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Byte
) : kotlin.jvm.functions.Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val data = b_3 as com.bumptech.glide.f?
        val navMenu = c as (Any?) -> Any?
        val open = e as (Any?) -> Any?
        // The default action is matched by equality, link actions by type. Any other data does
        // nothing.
        if (data == OpenFullScreenView.INSTANCE) {
            navMenu.invoke(d)
        } else if (data is OpenUrl) {
            open.invoke(data.url)
        }
        return Unit
    }
}
