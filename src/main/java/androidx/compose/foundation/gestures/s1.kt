package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composer
import hu.gallaren.idokepv3.adapter.card.ComposeCardBinding

/**
 * The compose content that CardDelegate gives the clothes card (kind 6), filed under this name. Its body is not in the
 * sources (the clothes screens wait, decompiled to Java, in src/unbuilt/java/hu/gallaren/idokep/feature/clothes), so the
 * card's compose view stays empty.
 */
class s1(
    binding: ComposeCardBinding,
    parent: Any?,
    owner: Any?,
    kind: Byte,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
    }
}
