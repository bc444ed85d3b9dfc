package androidx.compose.foundation

import androidx.compose.runtime.Composer
import hu.gallaren.idokepv3.adapter.card.ComposeCardBinding

/**
 * The compose content that RainCardDelegate gives the story card (kind 16), filed under this name. Its body is not in the
 * sources (the story card's screens wait, decompiled to Java, in src/unbuilt/java/hu/gallaren/idokep/feature/story/card),
 * so the card's compose view stays empty.
 */
class u(
    binding: ComposeCardBinding,
    parent: Any?,
    kind: Byte,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
    }
}
