/*
 * Turns a stored float into a boxed Float for the no-argument Kotlin function interface, returning
 * 0 instead of NaN or either infinity.
 */
package hu.gallaren.idokep.feature.story.ui;

import kotlin.jvm.functions.Function0;

public final class FiniteFloat implements Function0 {
    public final float value;

    public FiniteFloat(float value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float f = this.value;
        return Float.isNaN(f) || Float.isInfinite(f) ? Float.valueOf(0.0f) : Float.valueOf(f);
    }
}
