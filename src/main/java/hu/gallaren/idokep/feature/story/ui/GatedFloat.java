/*
 * Supplies a stored float through the no-argument Kotlin function interface, returning it only
 * when enabled is true and the value is finite.
 */
package hu.gallaren.idokep.feature.story.ui;

import kotlin.jvm.functions.Function0;

public final class GatedFloat implements Function0 {
    public final boolean enabled;
    public final float value;

    public GatedFloat(float value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float f;
        if (this.enabled) {
            f = this.value;
            if (!Float.isNaN(f) && !Float.isInfinite(f)) {
                return Float.valueOf(f);
            }
        }
        // Reached when the gate is off or the value is not finite. For example, enabled with
        // Float.NaN gives 0.0, and disabled with 3.5 also gives 0.0.
        return Float.valueOf(0.0f);
    }
}
