/*
 * Compose content for a clothes section, laid out as a row with two parts. The left part takes 0.4
 * and holds a "what to wear" label, the forecast's card title and, when a card exists, the clothes
 * card with a remembered click handler. The right part takes 0.6 and holds the forecast
 * description. A null forecast, card, title or description never throws: the text becomes "" and
 * the card is left out. The nodes are written to the composer in a fixed order: row setup, column
 * setup, column children, then the description.
 */
package hu.gallaren.idokep.feature.clothes;

import androidx.compose.foundation.layout.o0;
import androidx.compose.foundation.layout.p0;
import androidx.compose.foundation.layout.q;
import androidx.compose.foundation.layout.r0;
import androidx.compose.foundation.layout.s;
import androidx.compose.foundation.layout.t;
import androidx.compose.foundation.lazy.layout.s0;
import androidx.compose.foundation.r;
import androidx.compose.foundation.w;
import androidx.compose.material3.a1;
import androidx.compose.material3.b1;
import androidx.compose.material3.c1;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.m0;
import androidx.compose.ui.node.f0;
import androidx.compose.ui.text.style.y;
import androidx.media3.exoplayer.ExoPlayer;

import hu.gallaren.idokep.data.repository.weather.domain.TodayInfo;
import hu.gallaren.idokep.data.repository.weather.domain.WeatherCard;
import hu.gallaren.idokep.resources.StringResources;

import kotlin.k0;
import kotlin.reflect.g0;

public final class ClothesCardContent implements kotlin.jvm.functions.o {

    public final TodayInfo forecast;
    public final com.bumptech.glide.f imageLoader;
    public final w modifier;
    public final kotlin.jvm.functions.k onSelect;
    public final boolean showDetails;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.a onClick;

    public ClothesCardContent(TodayInfo forecast, com.bumptech.glide.f imageLoader, w modifier, kotlin.jvm.functions.k onSelect, boolean showDetails, ExoPlayer player, kotlin.jvm.functions.a onClick) {
        this.forecast = forecast;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.showDetails = showDetails;
        this.player = player;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        t columnScope = (t) p1;
        androidx.compose.runtime.n composer = (androidx.compose.runtime.n) p2;
        int changed = (Integer) p3;
        columnScope.getClass();
        // shouldExecute is false only when bits 0 and 4 of changed are exactly 16. For example,
        // changed = 16 gives false, while 17 or 0 give true. Bit 0 is also passed on separately as
        // force.
        boolean shouldExecute = (changed & 0x11) != 16;
        int force = changed & 1;
        m0 composerImpl = (m0) composer;
        if (composerImpl.N(force, shouldExecute)) {
            l1 empty = androidx.compose.runtime.o.a;
            androidx.compose.ui.j modifierCompanion = androidx.compose.ui.m.Companion;
            androidx.compose.foundation.layout.w fillMaxWidth = r0.a;
            modifierCompanion.c(fillMaxWidth);
            androidx.compose.ui.b.Companion.getClass();
            androidx.compose.ui.d topAlignment = androidx.compose.ui.a.k;
            o0 rowPolicy = androidx.compose.foundation.layout.m0.a(androidx.compose.foundation.layout.e.a_2, topAlignment, composerImpl, 0);
            // The 64-bit value in composerImpl.T is reduced to an int by Long.hashCode, which XORs
            // its high and low halves.
            int rowKeyHash = Long.hashCode(composerImpl.T);
            androidx.compose.runtime.internal.k rowLocals = composerImpl.l();
            androidx.compose.ui.m rowModifier = com.bumptech.glide.h.k(composerImpl, fillMaxWidth);
            androidx.compose.ui.node.e.Companion.getClass();
            composerImpl.Z();
            boolean inserting = composerImpl.S;
            androidx.activity.result.e nodeFactory = f0.R;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            s0 setMeasurePolicy = androidx.compose.ui.node.d.d;
            // The row writes measure policy, locals, key hash, the t.p call and then the modifier;
            // the column below repeats the same sequence, reusing these s0 setter references.
            androidx.compose.runtime.t.u(composerImpl, rowPolicy, setMeasurePolicy);
            s0 setLocals = androidx.compose.ui.node.d.c;
            androidx.compose.runtime.t.u(composerImpl, rowLocals, setLocals);
            Integer rowKeyHashBoxed = rowKeyHash;
            s0 setKeyHash = androidx.compose.ui.node.d.e;
            androidx.compose.runtime.t.u(composerImpl, rowKeyHashBoxed, setKeyHash);
            androidx.compose.runtime.t.p(composerImpl);
            s0 setModifier = androidx.compose.ui.node.d.b;
            androidx.compose.runtime.t.u(composerImpl, rowModifier, setModifier);

            // Left column: label, title and the clothes card
            androidx.compose.ui.m leftWeight = p0.a(modifierCompanion, 0.4F);
            // The column's content is passed through the same node-writing steps as the row, but
            // it re-reads composerImpl.S directly instead of using the saved inserting value.
            s columnPolicy = q.a(androidx.compose.ui.a.n, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            androidx.compose.runtime.internal.k columnLocals = composerImpl.l();
            androidx.compose.ui.m columnModifier = com.bumptech.glide.h.k(composerImpl, leftWeight);
            composerImpl.Z();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            androidx.compose.runtime.t.u(composerImpl, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.t.u(composerImpl, columnLocals, setLocals);
            androidx.compose.runtime.t.u(composerImpl, columnKeyHash, setKeyHash);
            androidx.compose.runtime.t.p(composerImpl);
            androidx.compose.runtime.t.u(composerImpl, columnModifier, setModifier);
            String whatToWear = android.support.v4.media.session.g.y(StringResources.text_what_to_wear, composerImpl);
            androidx.compose.runtime.f0 typographyLocal = c1.a;
            androidx.compose.ui.text.s0 labelStyle = ((b1) composerImpl.j(typographyLocal)).o;
            androidx.compose.ui.m labelModifier = androidx.compose.foundation.layout.e.j(modifierCompanion, 4.0F, 2).c(fillMaxWidth);
            y.Companion.getClass();
            // The label and the title both pass new y(3), while the description passes null in
            // that position.
            a1.b(whatToWear, labelModifier, 0L, 0L, 0L, new y(3), 0L, 0, false, 0, 0, labelStyle, composerImpl, 48, 0, 130044);
            TodayInfo forecast = this.forecast;
            WeatherCard dressImageInfo;
            String title;
            // Each step can end the chain. A forecast with a null dressImageInfo, or a card with a
            // null title, shows "" just like a null forecast.
            if (forecast == null || (dressImageInfo = forecast.dressImageInfo) == null || (title = dressImageInfo.getTitle()) == null) {
                title = "";
            }
            androidx.compose.ui.text.s0 titleStyle = ((b1) composerImpl.j(typographyLocal)).o;
            a1.b(title, fillMaxWidth, 0L, g0.p(12), 0L, new y(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 24624, 0, 130028);
            // With no card, nothing is emitted between the call keyed 1829748917 and p(false). A
            // present card uses key 1829748918, so the two outcomes are keyed apart.
            WeatherCard card = forecast != null ? forecast.dressImageInfo : null;
            if (card == null) {
                composerImpl.V(1829748917);
                composerImpl.p(false);
            } else {
                composerImpl.V(1829748918);
                com.bumptech.glide.f imageLoader = this.imageLoader;
                boolean loaderChanged = composerImpl.h(imageLoader);
                w modifier = this.modifier;
                // The non-short-circuit | makes every h/f check run on each pass. With ||, the
                // checks after the first true one would be skipped.
                boolean inputsChanged = loaderChanged | composerImpl.f(modifier) | composerImpl.h(card);
                kotlin.jvm.functions.k onSelect = this.onSelect;
                boolean invalid = inputsChanged | composerImpl.f(onSelect);
                Object onCardClick = composerImpl.K();
                remember: {
                    // The cached handler is reused only when no input changed and the cached value
                    // is not the m.b marker. Otherwise a new m0 is built from loader, modifier,
                    // card and onSelect with selector 4, and stored through f0.
                    if (!invalid) {
                        androidx.compose.runtime.n.Companion.getClass();
                        if (onCardClick != androidx.compose.runtime.m.b) {
                            break remember;
                        }
                    }
                    androidx.compose.animation.core.m0 clickHandler = new androidx.compose.animation.core.m0(imageLoader, modifier, card,
                            onSelect, (byte) 4);
                    composerImpl.f0(clickHandler);
                    onCardClick = clickHandler;
                }
                // The card gets a clickable modifier wrapping the remembered handler, plus
                // showDetails, player and onClick straight from the fields.
                com.bumptech.glide.i.b(r.f(modifierCompanion, (kotlin.jvm.functions.a) onCardClick), card, showDetails, player, onClick, composerImpl, 0);
                composerImpl.p(false);
            }
            composerImpl.p(true);

            // Right column: description text
            androidx.compose.ui.m rightWeight = p0.a(modifierCompanion, 0.6F);
            String description;
            if (forecast == null || (description = forecast.description) == null) {
                description = "";
            }
            // The description uses the same typography style as the label and the title, and like
            // the title it passes g0.p(12) where the label passes 0L.
            a1.b(description, rightWeight, 0L, g0.p(12), 0L, null, 0L, 0, false, 0, 0, ((b1) composerImpl.j(typographyLocal)).o, composerImpl, 24576, 0, 131052);
            // This p(true) follows the right-hand description and pairs with the row started at
            // the top; the earlier p(true) follows the column's children.
            composerImpl.p(true);
        } else {
            composerImpl.Q();
        }
        return k0.a;
    }
}
