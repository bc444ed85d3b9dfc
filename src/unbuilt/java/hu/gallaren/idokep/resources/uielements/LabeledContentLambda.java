/*
 * Captures a title, subtitle, click callback, content and change flags so that invoke can pass
 * them back into v1.c with a fresh composer.
 */
package hu.gallaren.idokep.resources.uielements;

import androidx.compose.runtime.internal.e;
import androidx.compose.runtime.t;
import androidx.datastore.preferences.protobuf.v1;

import kotlin.jvm.functions.Function2;
import kotlin.k0;

public final class LabeledContentLambda implements Function2 {

    public final String $subtitle;
    public final String $title;
    public final kotlin.jvm.functions.a $onClick;
    public final e $content;
    /**
     * Stored as a short, so only the low 16 bits of the constructor's int survive: 65537 is kept
     * as 1.
     */
    public final short $$changed;

    public LabeledContentLambda(String title, String subtitle, kotlin.jvm.functions.a onClick, e content, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = (short) changed;
    }

    // Restarts the composable with the captured arguments and updated change flags.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerArg;
        ((Number) changedArg).intValue();
        // The argument given to invoke is read but ignored; the stored flags with bit 0 set go
        // through t.v instead, so 6 becomes 7 before that call.
        int updatedChanged = t.v(this.$$changed | 1);
        v1.c(this.$title, this.$subtitle, this.$onClick, this.$content, composer, updatedChanged);
        return k0.a;
    }
}
