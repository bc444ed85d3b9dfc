/*
 * Forwards its seven stored values and the composer to com.bumptech.glide.i.a, the call that draws
 * the clothes section. The int argument Compose passes in is only unboxed and checked for null,
 * and the flags sent on are always t.v(1). The constructor's changed argument is not stored.
 */
package hu.gallaren.idokep.feature.clothes;

import androidx.compose.foundation.w;
import androidx.compose.runtime.t;
import androidx.media3.exoplayer.ExoPlayer;

import hu.gallaren.idokep.data.repository.weather.domain.TodayInfo;

import kotlin.k0;

public final class ClothesSectionContent implements kotlin.jvm.functions.n {

    public final TodayInfo forecast;
    public final com.bumptech.glide.f imageLoader;
    public final boolean showDetails;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.a onClick;
    public final w modifier;
    public final kotlin.jvm.functions.k onSelect;

    public ClothesSectionContent(TodayInfo forecast, com.bumptech.glide.f imageLoader, boolean showDetails, ExoPlayer player,
            kotlin.jvm.functions.a onClick, w modifier, kotlin.jvm.functions.k onSelect, int changed) {
        this.forecast = forecast;
        this.imageLoader = imageLoader;
        this.showDetails = showDetails;
        this.player = player;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.n composer = (androidx.compose.runtime.n) p1;
        ((Integer) p2).getClass();
        // p2 only has to be a non-null Integer. Whatever flags it holds, the call receives t.v(1),
        // so every run through this lambda passes the same flags.
        int changedFlags = t.v(1);
        com.bumptech.glide.i.a(this.forecast, this.imageLoader, this.showDetails, this.player, this.onClick, this.modifier, this.onSelect, composer, changedFlags);
        return k0.a;
    }
}
