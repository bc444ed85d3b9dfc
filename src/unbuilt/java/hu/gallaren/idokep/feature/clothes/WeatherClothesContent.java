/*
 * Forwards its stored modifier, card, showDetails, player and onClick to com.bumptech.glide.i.b,
 * the same call ClothesCardContent uses to draw the card. The int argument is only unboxed and
 * checked for null, and the flags passed on always come from t.v(1).
 */
package hu.gallaren.idokep.feature.clothes;

import androidx.compose.runtime.t;
import androidx.media3.exoplayer.ExoPlayer;

import hu.gallaren.idokep.data.repository.weather.domain.WeatherCard;

import kotlin.k0;

public final class WeatherClothesContent implements kotlin.jvm.functions.n {

    public final androidx.compose.ui.m modifier;

    public final WeatherCard weather;

    public final boolean showDetails;

    public final ExoPlayer player;

    public final kotlin.jvm.functions.a onClick;

    public WeatherClothesContent(androidx.compose.ui.m modifier, WeatherCard weather, boolean showDetails, ExoPlayer player,
            kotlin.jvm.functions.a onClick, int changed) {
        this.modifier = modifier;
        this.weather = weather;
        this.showDetails = showDetails;
        this.player = player;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.n composer = (androidx.compose.runtime.n) p1;
        ((Integer) p2).getClass();
        // The flags from p2 are dropped, so every call gets t.v(1) whatever the caller supplied.
        int changedFlags = t.v(1);
        com.bumptech.glide.i.b(modifier, weather, this.showDetails, player, onClick, composer, changedFlags);
        return k0.a;
    }
}
