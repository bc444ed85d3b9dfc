/*
 * Holds a modifier, a player, an optional max height, a brush and two flag values so that invoke
 * can call g0.b again with them and a new composer.
 */
package hu.gallaren.idokep.resources.uielements;

import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.z;
import androidx.compose.ui.m;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;
import kotlin.k0;
import kotlin.reflect.g0;

public final class VideoPlayerLambda implements Function2 {

    public final m $modifier;
    public final ExoPlayer $player;
    public final Integer $maxHeight;
    public final z $brush;
    public final int $$changed;
    /**
     * $$default is narrowed to byte, so only the low 8 bits of defaults are kept (261 becomes 5),
     * while $$changed stays a full int.
     */
    public final byte $$default;

    public VideoPlayerLambda(m modifier, ExoPlayer player, Integer maxHeight, z brush, int changed, int defaults) {
        this.$modifier = modifier;
        this.$player = player;
        this.$maxHeight = maxHeight;
        this.$brush = brush;
        this.$$changed = changed;
        this.$$default = (byte) defaults;
    }

    // Restarts the composable with the captured arguments and updated change flags.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n composer = (androidx.compose.runtime.n) composerArg;
        ((Number) changedArg).intValue();
        // The incoming second argument is ignored; $$changed with bit 0 set, passed through t.v,
        // is used instead.
        int updatedChanged = t.v(this.$$changed | 1);
        g0.b(this.$modifier, this.$player, this.$maxHeight, this.$brush, composer, updatedChanged, this.$$default);
        return k0.a;
    }
}
