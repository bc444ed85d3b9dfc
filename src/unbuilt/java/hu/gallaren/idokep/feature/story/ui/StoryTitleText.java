/*
 * Writes a story title inside a receiver scope. invoke casts its three arguments to p0, a composer
 * and an int flag word, then either calls a1.b with the title or calls Q() on the composer. Both
 * variant branches run the same steps.
 */
package hu.gallaren.idokep.feature.story.ui;

import androidx.compose.foundation.layout.p0;
import androidx.compose.material3.a1;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.m0;

import hu.gallaren.idokep.data.repository.story.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StoryTitleText implements Function3 {
    public final Story story;
    public final byte variant;

    public StoryTitleText(Story story, byte variant) {
        this.variant = variant;
        this.story = story;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit result = Unit.INSTANCE;
        switch (variant) {
            case 0:
                p0 TopBar = (p0) obj;
                androidx.compose.runtime.n composer = (androidx.compose.runtime.n) obj2;
                int intValue = ((Number) obj3).intValue();
                TopBar.getClass();
                m0 composerImpl = (m0) composer;
                // The second argument to N is false only when bit 16 is set and bit 1 is clear: 16
                // gives false, while 17 and 0 give true.
                if (composerImpl.N(intValue & 1, (intValue & 17) != 16)) {
                    l1 localValue = androidx.compose.runtime.o.a;
                    Story story = this.story;
                    String str = story.title;
                    if (str != null) {
                        // Only the title and the composer vary here; the other arguments are fixed
                        // zeros, nulls and a constant.
                        a1.b(str, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        // A null title is passed to q.u as a message, and invoke then returns null
                        // rather than Unit.
                        kotlin.reflect.jvm.internal.types.q.u("Required value was null.");
                        result = null;
                    }
                } else {
                    // Called when N returns false, in which case a1.b is skipped and the title is
                    // not read.
                    composerImpl.Q();
                }
                return result;
            default:
                // This branch repeats variant 0 step for step, so the variant byte does not change
                // the output.
                p0 TopBar2 = (p0) obj;
                androidx.compose.runtime.n composer2 = (androidx.compose.runtime.n) obj2;
                int intValue2 = ((Number) obj3).intValue();
                TopBar2.getClass();
                m0 composerImpl2 = (m0) composer2;
                if (composerImpl2.N(intValue2 & 1, (intValue2 & 17) != 16)) {
                    l1 localValue2 = androidx.compose.runtime.o.a;
                    Story story2 = this.story;
                    String str2 = story2.title;
                    if (str2 != null) {
                        a1.b(str2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    } else {
                        kotlin.reflect.jvm.internal.types.q.u("Required value was null.");
                        result = null;
                    }
                } else {
                    composerImpl2.Q();
                }
                return result;
        }
    }
}
