/*
 * Emits, through the composer passed to invoke, an upper-cased title, then the caller-supplied
 * content, then a clickable row only when an action text is given. The row holds that text and the
 * ic_arrow_forward_blue_light_24dp drawable, both in the accent colour read from
 * IdokepTheme.localColorScheme. Each node is built by the same call sequence, once for the outer
 * node and once for the row, and both share one node factory and one set of four setters. When the
 * opening check fails, only Q is called.
 */
package hu.gallaren.idokep.resources.uielements;

import androidx.compose.foundation.layout.o0;
import androidx.compose.foundation.layout.q;
import androidx.compose.foundation.layout.r0;
import androidx.compose.foundation.layout.s;
import androidx.compose.foundation.layout.t;
import androidx.compose.foundation.layout.w;
import androidx.compose.foundation.lazy.layout.s0;
import androidx.compose.foundation.r;
import androidx.compose.material3.a1;
import androidx.compose.material3.u;
import androidx.compose.runtime.internal.e;
import androidx.compose.runtime.internal.k;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.m0;
import androidx.compose.runtime.n;
import androidx.compose.ui.j;
import androidx.compose.ui.m;
import androidx.compose.ui.node.d;
import androidx.compose.ui.node.f0;

import com.bumptech.glide.h;

import hu.gallaren.idokep.resources.DrawableResources;
import hu.gallaren.idokep.resources.theme.IdokepColorScheme;
import hu.gallaren.idokep.resources.theme.IdokepTheme;

import java.util.Locale;

import kotlin.jvm.functions.Function3;
import kotlin.k0;
import kotlin.reflect.g0;

/**
 * $title must be non-null because toUpperCase is called on it unconditionally; $actionText may be
 * null, and $onClick is read only when $actionText is non-null.
 */
public final class ArrowActionRow implements Function3 {

    public final String $actionText;
    public final kotlin.jvm.functions.a $onClick;
    public final String $title;
    public final e $content;

    public ArrowActionRow(String title, e content, String actionText, kotlin.jvm.functions.a onClick) {
        this.$title = title;
        this.$content = content;
        this.$actionText = actionText;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        t columnScope = (t) scopeArg;
        n composer = (n) composerArg;
        int changed = ((Number) changedArg).intValue();
        // getClass() on a null reference throws NullPointerException, so a null scope fails here
        // before anything is emitted; the scope is not used otherwise.
        columnScope.getClass();
        m0 composerImpl = (m0) composer;
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear: 16
        // gives 16 & 17 = 16, so false, while 0, 17 and 1 all give true.
        if (composerImpl.N(changed & 1, (changed & 17) != 16)) {
            l1 compositionLocal = androidx.compose.runtime.o.a;
            j modifier = m.Companion;
            androidx.compose.ui.b.Companion.getClass();
            s columnMeasurePolicy = q.a(androidx.compose.ui.a.m, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k localMap = composerImpl.l();
            m materializedModifier = h.k(composerImpl, modifier);
            androidx.compose.ui.node.e.Companion.getClass();
            composerImpl.Z();
            androidx.activity.result.e nodeFactory = f0.R;
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            s0 measurePolicySetter = d.d;
            androidx.compose.runtime.t.u(composerImpl, columnMeasurePolicy, measurePolicySetter);
            s0 localMapSetter = d.c;
            androidx.compose.runtime.t.u(composerImpl, localMap, localMapSetter);
            s0 keyHashSetter = d.e;
            androidx.compose.runtime.t.u(composerImpl, compositeKeyHash, keyHashSetter);
            androidx.compose.runtime.t.p(composerImpl);
            s0 modifierSetter = d.b;
            androidx.compose.runtime.t.u(composerImpl, materializedModifier, modifierSetter);
            // The title is upper-cased with the default locale, so its casing follows the device
            // language (a Turkish locale turns i into İ), unlike the action text, which uses
            // Locale.ROOT.
            String titleText = this.$title.toUpperCase(Locale.getDefault());
            long titleFontSize = g0.p(16);
            w baseModifier = r0.a;
            a1.b(titleText, androidx.compose.foundation.layout.e.h(baseModifier, 12.0F), 0L, titleFontSize, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 262124);
            // content receives t.a and the constant 6 rather than scopeArg, and it runs after the
            // title and before the optional row.
            this.$content.invoke(t.a, composerImpl, 6);
            String actionText = this.$actionText;
            // Optional clickable action row with a trailing arrow icon.
            if (actionText != null) {
                composerImpl.V(-916482256);
                kotlin.jvm.functions.a onClick = this.$onClick;
                // The handler is rebuilt only when f reports onClick as changed or K returns the
                // androidx.compose.runtime.m.b marker; the new handler wraps onClick and is passed
                // to f0, and otherwise the object K returned is reused.
                boolean onClickChanged = composerImpl.f(onClick);
                Object clickHandler = composerImpl.K();
                if (onClickChanged || clickHandler == androidx.compose.runtime.m.b) {
                    clickHandler = new androidx.compose.foundation.pager.m0(onClick, (byte) 2);
                    composerImpl.f0(clickHandler);
                }
                m rowModifier = r.f(baseModifier, (kotlin.jvm.functions.a) clickHandler);
                // The row repeats the outer node's sequence of Z, k or i0, the four setters and p,
                // with its own measure policy, key hash and modifier; keep the two orders
                // identical.
                o0 rowMeasurePolicy = androidx.compose.foundation.layout.m0.a(androidx.compose.foundation.layout.e.a_2, androidx.compose.ui.a.l, composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.T);
                k rowLocalMap = composerImpl.l();
                m rowMaterializedModifier = h.k(composerImpl, rowModifier);
                composerImpl.Z();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.i0();
                }
                androidx.compose.runtime.t.u(composerImpl, rowMeasurePolicy, measurePolicySetter);
                androidx.compose.runtime.t.u(composerImpl, rowLocalMap, localMapSetter);
                androidx.compose.runtime.t.u(composerImpl, rowKeyHash, keyHashSetter);
                androidx.compose.runtime.t.p(composerImpl);
                androidx.compose.runtime.t.u(composerImpl, rowMaterializedModifier, modifierSetter);
                String actionUpperCase = actionText.toUpperCase(Locale.ROOT);
                androidx.compose.runtime.f0 colorSchemeLocal = IdokepTheme.localColorScheme;
                long accentColor = ((IdokepColorScheme) composerImpl.j(colorSchemeLocal)).accent;
                long actionFontSize = g0.p(16);
                a1.b(actionUpperCase, androidx.compose.foundation.layout.e.h(modifier, 12.0F), accentColor, actionFontSize, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 262120);
                u.a(_COROUTINE.b.r(DrawableResources.ic_arrow_forward_blue_light_24dp, composerImpl), null, ((IdokepColorScheme) composerImpl.j(colorSchemeLocal)).accent, composerImpl, 56);
                // p(true) pairs with the row node begun above and p(false) with V, while the
                // p(true) after the if/else pairs with the outer node.
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.V(-915526464);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        return k0.a;
    }
}
