/*
 * One class stands in for three nested Compose content levels, chosen by kind, and each level
 * builds the next with the same player. Kind 0 calls IdokepTheme.ThemeContent with a kind 1 child.
 * Kind 1 calls y0.a with a full-size modifier and a kind 2 child. Any other kind builds a
 * full-size box with the theme's dashboard card background, remembers an effect keyed on the
 * player, and calls g0.b with the player and the same background colour.
 */
package hu.gallaren.idokep.feature.clothes;

import androidx.compose.foundation.layout.r0;
import androidx.compose.foundation.layout.w;
import androidx.compose.foundation.r;
import androidx.compose.material3.y0;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.m0;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.n0;
import androidx.compose.ui.graphics.z;
import androidx.compose.ui.layout.h0;
import androidx.media3.exoplayer.ExoPlayer;

import hu.gallaren.idokep.resources.theme.IdokepColors;
import hu.gallaren.idokep.resources.theme.IdokepTheme;

import kotlin.k0;
import kotlin.reflect.g0;

public final class ClothesScreenLambda implements kotlin.jvm.functions.n {

    /**
     * 0 selects the theme level, 1 selects the full-size y0.a level, and every other value selects
     * the player box.
     */
    public final byte kind;
    public final ExoPlayer player;

    public ClothesScreenLambda(ExoPlayer player, byte kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        ExoPlayer player = this.player;
        k0 res = k0.a;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.n composer = (androidx.compose.runtime.n) p1;
                int changed = (Integer) p2;
                // shouldExecute is false only when bits 0 and 1 of changed are exactly 2. So
                // changed = 2 gives false, while 0, 1 and 3 give true.
                boolean shouldExecute = (changed & 3) != 2;
                int force = changed & 1;
                m0 composerImpl = (m0) composer;
                if (composerImpl.N(force, shouldExecute)) {
                    l1 empty = androidx.compose.runtime.o.a;
                    IdokepTheme.ThemeContent(false,
                            androidx.compose.runtime.internal.f.e(1509884244, new ClothesScreenLambda(player, (byte) 1), composerImpl),
                            composerImpl, 48);
                } else {
                    composerImpl.Q();
                }
                return res;
            }
            case 1: {
                androidx.compose.runtime.n composer = (androidx.compose.runtime.n) p1;
                int changed = (Integer) p2;
                boolean shouldExecute = (changed & 3) != 2;
                int force = changed & 1;
                m0 composerImpl = (m0) composer;
                if (composerImpl.N(force, shouldExecute)) {
                    l1 empty = androidx.compose.runtime.o.a;
                    androidx.compose.ui.j modifierCompanion = androidx.compose.ui.m.Companion;
                    w fillMaxSize = r0.c;
                    modifierCompanion.c(fillMaxSize);
                    y0.a(fillMaxSize, null, 0L, 0L, 0.0F,
                            androidx.compose.runtime.internal.f.e(45207855, new ClothesScreenLambda(player, (byte) 2), composerImpl),
                            composerImpl, 12582918, 126);
                } else {
                    composerImpl.Q();
                }
                return res;
            }
            default: {
                androidx.compose.runtime.n composer = (androidx.compose.runtime.n) p1;
                int changed = (Integer) p2;
                boolean shouldExecute = (changed & 3) != 2;
                int force = changed & 1;
                m0 composerImpl = (m0) composer;
                if (composerImpl.N(force, shouldExecute)) {
                    l1 empty = androidx.compose.runtime.o.a;
                    androidx.compose.ui.j modifierCompanion = androidx.compose.ui.m.Companion;
                    w fillMaxSize = r0.c;
                    modifierCompanion.c(fillMaxSize);
                    f0 colorsLocal = IdokepTheme.LocalIdokepColors;
                    // The background colour comes from the IdokepTheme.LocalIdokepColors local and
                    // is read again further down for the player call. Both reads must resolve to
                    // the same local so the box and the player match.
                    androidx.compose.ui.m backgroundModifier = r.d(fillMaxSize,
                            ((IdokepColors) composerImpl.j(colorsLocal)).dashboardCardBackground, n0.a);
                    androidx.compose.ui.b.Companion.getClass();
                    h0 measurePolicy = androidx.compose.foundation.layout.m.c(androidx.compose.ui.a.b, false);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    androidx.compose.runtime.internal.k localMap = composerImpl.l();
                    androidx.compose.ui.m materializedModifier = com.bumptech.glide.h.k(composerImpl, backgroundModifier);
                    androidx.compose.ui.node.e.Companion.getClass();
                    composerImpl.Z();
                    if (composerImpl.S) {
                        composerImpl.k(androidx.compose.ui.node.f0.R);
                    } else {
                        composerImpl.i0();
                    }
                    t.u(composerImpl, measurePolicy, androidx.compose.ui.node.d.d);
                    t.u(composerImpl, localMap, androidx.compose.ui.node.d.c);
                    t.u(composerImpl, compositeKeyHash, androidx.compose.ui.node.d.e);
                    t.p(composerImpl);
                    t.u(composerImpl, materializedModifier, androidx.compose.ui.node.d.b);
                    // h(player) reports whether the player differs from the last pass. The effect
                    // object is rebuilt only then, or when the cache holds the m.b marker.
                    boolean playerChanged = composerImpl.h(player);
                    Object effect = composerImpl.K();
                    remember: {
                        if (!playerChanged) {
                            androidx.compose.runtime.n.Companion.getClass();
                            if (effect != androidx.compose.runtime.m.b) {
                                break remember;
                            }
                        }
                        // The effect is built with the player, null and selector 24, and stored
                        // with f0 so the next pass can reuse it.
                        effect = new com.google.firebase.sessions.settings.r(player, null, (byte) 24);
                        composerImpl.f0(effect);
                    }
                    // The effect is passed to t.d with res (k0.a) as the key, a value that never
                    // changes between passes.
                    t.d(composerImpl, res, (kotlin.jvm.functions.n) effect);
                    long background = ((IdokepColors) composerImpl.j(colorsLocal)).dashboardCardBackground;
                    // The background is wrapped in z and handed to g0.b with the full-size
                    // modifier and the player, so the player area uses the same colour as the box
                    // behind it.
                    g0.b(fillMaxSize, player, null, new z(background), composerImpl, 6, 4);
                    composerImpl.p(true);
                } else {
                    composerImpl.Q();
                }
                return res;
            }
        }
    }
}
