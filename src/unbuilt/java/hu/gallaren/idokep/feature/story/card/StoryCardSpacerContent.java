/*
 * Forwards its stored size, the composer and the flags from t.v(1) to j.b, then returns k0.a. The
 * incoming changed value is cast to Number but not otherwise used.
 */
package hu.gallaren.idokep.feature.story.card;

import androidx.compose.runtime.t;

import com.bumptech.glide.j;

import kotlin.jvm.functions.n;
import kotlin.k0;

public final class StoryCardSpacerContent implements n {
    public final float size;

    public StoryCardSpacerContent(float size, int unused) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerObj;
        ((Number) changedObj).intValue();
        int changedFlags = t.v(1);
        j.b(this.size, composer, changedFlags);
        return k0.a;
    }
}
