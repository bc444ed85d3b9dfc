package hu.gallaren.idokep.resources.theme;

import androidx.compose.ui.graphics.n0;

/**
 * Fixed light and dark palette values. IdokepTheme reads them by name when it builds its color
 * schemes, so renaming a field breaks it.
 */
public abstract class ColorPalette {
    public static final long lightPrimary = n0.c(4278215076L);
    public static final long lightOnPrimary = n0.c(4294967295L);
    public static final long lightPrimaryContainer = n0.c(4291945727L);
    public static final long lightOnPrimaryContainer = n0.c(4278197558L);
    public static final long lightSecondary = n0.c(4283654000L);
    public static final long lightOnSecondary = n0.c(4294967295L);
    public static final long lightSecondaryContainer = n0.c(4292338680L);
    public static final long lightOnSecondaryContainer = n0.c(4279245867L);
    /**
     * Tertiary reuses the primary literals in both the light and dark sets. Changing primary alone
     * leaves tertiary behind.
     */
    public static final long lightTertiary = n0.c(4278215076L);
    public static final long lightOnTertiary = n0.c(4294967295L);
    public static final long lightTertiaryContainer = n0.c(4291945727L);
    public static final long lightOnTertiaryContainer = n0.c(4278197558L);
    public static final long lightError = n0.c(4290386458L);
    public static final long lightErrorContainer = n0.c(4294957782L);
    public static final long lightOnError = n0.c(4294967295L);
    public static final long lightOnErrorContainer = n0.c(4282449922L);
    public static final long lightBackground = n0.c(4294835455L);
    public static final long lightOnBackground = n0.c(4279901214L);
    public static final long lightSurface = n0.c(4294835455L);
    public static final long lightOnSurface = n0.c(4279901214L);
    public static final long lightSurfaceVariant = n0.c(4292862699L);
    public static final long lightOnSurfaceVariant = n0.c(4282599246L);
    public static final long lightOutline = n0.c(4285757311L);
    public static final long lightInverseOnSurface = n0.c(4294045940L);
    public static final long lightInverseSurface = n0.c(4281282611L);
    /**
     * Uses the same literal as darkPrimary, and darkInversePrimary uses the same one as
     * lightPrimary. Edit these in pairs.
     */
    public static final long lightInversePrimary = n0.c(4288662271L);

    static {
        // Result not kept
        n0.c(4278190080L);
    }

    /**
     * Aliases lightPrimary. The read needs lightPrimary already initialized, so this field must
     * stay below it.
     */
    public static final long lightSurfaceTint = lightPrimary;
    public static final long lightOutlineVariant = n0.c(4291020495L);
    /**
     * Same literal as darkScrim, so scrim does not change between modes.
     */
    public static final long lightScrim = n0.c(4278190080L);
    public static final long darkPrimary = n0.c(4288662271L);
    public static final long darkOnPrimary = n0.c(4278202968L);
    public static final long darkPrimaryContainer = n0.c(4278208893L);
    public static final long darkOnPrimaryContainer = n0.c(4291945727L);
    public static final long darkSecondary = n0.c(4290496475L);
    public static final long darkOnSecondary = n0.c(4280627520L);
    public static final long darkSecondaryContainer = n0.c(4282075224L);
    public static final long darkOnSecondaryContainer = n0.c(4292338680L);
    public static final long darkTertiary = n0.c(4288662271L);
    public static final long darkOnTertiary = n0.c(4278202968L);
    public static final long darkTertiaryContainer = n0.c(4278208893L);
    public static final long darkOnTertiaryContainer = n0.c(4291945727L);
    public static final long darkError = n0.c(4294948011L);
    public static final long darkErrorContainer = n0.c(4287823882L);
    public static final long darkOnError = n0.c(4285071365L);
    public static final long darkOnErrorContainer = n0.c(4294957782L);
    /**
     * Dark background, surface and inverse-on-surface share one literal. On-background, on-surface
     * and inverse surface share another.
     */
    public static final long darkBackground = n0.c(4279901214L);
    public static final long darkOnBackground = n0.c(4293059302L);
    public static final long darkSurface = n0.c(4279901214L);
    public static final long darkOnSurface = n0.c(4293059302L);
    public static final long darkSurfaceVariant = n0.c(4282599246L);
    public static final long darkOnSurfaceVariant = n0.c(4291020495L);
    public static final long darkOutline = n0.c(4287467929L);
    public static final long darkInverseOnSurface = n0.c(4279901214L);
    public static final long darkInverseSurface = n0.c(4293059302L);
    public static final long darkInversePrimary = n0.c(4278215076L);

    static {
        // Result not kept
        n0.c(4278190080L);
    }

    /**
     * Tracks darkPrimary the same way lightSurfaceTint tracks lightPrimary, so it must stay below
     * darkPrimary.
     */
    public static final long darkSurfaceTint = darkPrimary;
    public static final long darkOutlineVariant = n0.c(4282599246L);
    public static final long darkScrim = n0.c(4278190080L);

    static {
        // Result not kept
        n0.c(4282748373L);
    }
}
