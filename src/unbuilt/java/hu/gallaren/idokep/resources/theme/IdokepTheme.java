package hu.gallaren.idokep.resources.theme;

import android.content.res.Configuration;

import androidx.compose.foundation.u;
import androidx.compose.material3.m;
import androidx.compose.material3.o;
import androidx.compose.material3.tokens.b;
import androidx.compose.runtime.d2;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.e;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.l1;
import androidx.compose.runtime.m0;
import androidx.compose.runtime.n;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.n0;
import androidx.compose.ui.graphics.z;
import androidx.compose.ui.platform.r0;

import hu.gallaren.idokep.data.remote.data.mapOverlay.model.SerializerProvider;

/**
 * Picks the light or dark palette and provides both the m scheme and the IdokepColorScheme to its
 * content.
 */
public abstract class IdokepTheme {
    /**
     * Arguments are positional. The palette order here must match the dark list below field for
     * field, or a color lands in the wrong role.
     */
    public static final m lightColorScheme = o.e(
        ColorPalette.lightPrimary,
        ColorPalette.lightOnPrimary,
        ColorPalette.lightPrimaryContainer,
        ColorPalette.lightOnPrimaryContainer,
        ColorPalette.lightInversePrimary,
        ColorPalette.lightSecondary,
        ColorPalette.lightOnSecondary,
        ColorPalette.lightSecondaryContainer,
        ColorPalette.lightOnSecondaryContainer,
        ColorPalette.lightTertiary,
        ColorPalette.lightOnTertiary,
        ColorPalette.lightTertiaryContainer,
        ColorPalette.lightOnTertiaryContainer,
        ColorPalette.lightBackground,
        ColorPalette.lightOnBackground,
        ColorPalette.lightSurface,
        ColorPalette.lightOnSurface,
        ColorPalette.lightSurfaceVariant,
        ColorPalette.lightOnSurfaceVariant,
        ColorPalette.lightSurfaceTint,
        ColorPalette.lightInverseSurface,
        ColorPalette.lightInverseOnSurface,
        ColorPalette.lightError,
        ColorPalette.lightOnError,
        ColorPalette.lightErrorContainer,
        ColorPalette.lightOnErrorContainer,
        ColorPalette.lightOutline,
        ColorPalette.lightOutlineVariant,
        ColorPalette.lightScrim,
        -536870912
    );

    /**
     * Unlike the light scheme, the trailing b values are passed here explicitly.
     */
    public static final m darkColorScheme = new m(
        ColorPalette.darkPrimary,
        ColorPalette.darkOnPrimary,
        ColorPalette.darkPrimaryContainer,
        ColorPalette.darkOnPrimaryContainer,
        ColorPalette.darkInversePrimary,
        ColorPalette.darkSecondary,
        ColorPalette.darkOnSecondary,
        ColorPalette.darkSecondaryContainer,
        ColorPalette.darkOnSecondaryContainer,
        ColorPalette.darkTertiary,
        ColorPalette.darkOnTertiary,
        ColorPalette.darkTertiaryContainer,
        ColorPalette.darkOnTertiaryContainer,
        ColorPalette.darkBackground,
        ColorPalette.darkOnBackground,
        ColorPalette.darkSurface,
        ColorPalette.darkOnSurface,
        ColorPalette.darkSurfaceVariant,
        ColorPalette.darkOnSurfaceVariant,
        ColorPalette.darkSurfaceTint,
        ColorPalette.darkInverseSurface,
        ColorPalette.darkInverseOnSurface,
        ColorPalette.darkError,
        ColorPalette.darkOnError,
        ColorPalette.darkErrorContainer,
        ColorPalette.darkOnErrorContainer,
        ColorPalette.darkOutline,
        ColorPalette.darkOutlineVariant,
        ColorPalette.darkScrim,
        b.k,
        b.q,
        b.l,
        b.m,
        b.n,
        b.o,
        b.p,
        b.g,
        b.h_2,
        b.a,
        b.b,
        b.i,
        b.j,
        b.c,
        b.d,
        b.r,
        b.s,
        b.e,
        b.f
    );

    /**
     * Both modes pass the same z.d for card text. Only the card background and footer colors
     * differ.
     */
    public static final IdokepColorScheme darkColors = new IdokepColorScheme(
        n0.c(4279571221L),
        z.d,
        n0.c(4293059298L)
    );

    public static final IdokepColorScheme lightColors = new IdokepColorScheme(
        n0.c(4281505755L),
        z.d,
        n0.c(4287806942L)
    );

    /**
     * Descendants read the current IdokepColorScheme from this. ThemeContent supplies the value.
     */
    public static final f0 LocalIdokepColors = new f0(new SerializerProvider((byte) 22), (byte) 1);

    public static final void ThemeContent(boolean initialDarkMode, e useCopy, n composer, int changed) {
        m0 $composer = (m0) composer;
        $composer.X(490766376);
        // Bit 1 is always set here, while bit 0 comes only from the caller's changed flags.
        int $dirty = changed | 2;
        boolean stableSystemInDarkTheme = initialDarkMode;

        if ($composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            $composer.S();

            // When bit 0 of changed is clear, initialDarkMode is discarded and replaced by the
            // configuration's night flag.
            if ((($dirty & 1) == 0) || $composer.x()) {
                l1 runtimeKey = androidx.compose.runtime.o.a;

                // Follow the system night mode from the current configuration
                final Configuration configuration = (Configuration) $composer.j(r0.a);
                // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. Both an
                // undefined night mode and night-off give light.
                stableSystemInDarkTheme = (configuration.uiMode & 48) == 32;
            } else {
                $composer.Q();
            }

            $composer.q();

            l1 runtimeKey = androidx.compose.runtime.o.a;

            // Both choices read the same flag, so the custom colors and the m scheme never mix
            // modes.
            IdokepColorScheme colors = stableSystemInDarkTheme ? darkColors : lightColors;

            m colorScheme = stableSystemInDarkTheme ? darkColorScheme : lightColorScheme;

            t.a(
                LocalIdokepColors.a(colors),
                f.e(-313281688, new u(colorScheme, useCopy, (byte) 15), $composer),
                $composer,
                56
            );
        } else {
            $composer.Q();
        }

        d2 endRestartGroup = $composer.r();

        if (endRestartGroup != null) {
            // The restart keeps the resolved flag rather than the original argument, so a
            // restarted call sees the mode computed last.
            endRestartGroup.d = new ThemeLambda(stableSystemInDarkTheme, useCopy, changed);
        }
    }
}
