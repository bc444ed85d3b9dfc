/*
 * Defines the light and dark colour schemes as static long fields, each initialised through
 * ColorKt.Color. The light group is declared first, and the dark group repeats its role names with
 * a dark prefix. Several roles reuse another role's field or argument, so they render identically
 * and change together when edited. The class holds no instance state, and everything is computed
 * once during static initialisation, in declaration order.
 */
package hu.gallaren.idokep.resources.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract with only static members, so the palette is read through the class and is never
 * instantiated.
 */
public abstract class ColorPalette {
    /**
     * Each field stores the long that ColorKt.Color returns, which is the packed form of a Compose
     * Color as seen from Java, rather than the argument itself. Hand it to APIs that expect a
     * Color.
     */
    public static final long lightPrimary = ColorKt.Color(4278215076L);
    public static final long lightOnPrimary = ColorKt.Color(4294967295L);
    public static final long lightPrimaryContainer = ColorKt.Color(4291945727L);
    public static final long lightOnPrimaryContainer = ColorKt.Color(4278197558L);
    public static final long lightSecondary = ColorKt.Color(4283654000L);
    public static final long lightOnSecondary = ColorKt.Color(4294967295L);
    public static final long lightSecondaryContainer = ColorKt.Color(4292338680L);
    public static final long lightOnSecondaryContainer = ColorKt.Color(4279245867L);
    /**
     * The four tertiary entries take exactly the same arguments as the four primary entries above,
     * so tertiary and primary roles look alike in the light scheme. The dark scheme repeats this
     * pattern.
     */
    public static final long lightTertiary = ColorKt.Color(4278215076L);
    public static final long lightOnTertiary = ColorKt.Color(4294967295L);
    public static final long lightTertiaryContainer = ColorKt.Color(4291945727L);
    public static final long lightOnTertiaryContainer = ColorKt.Color(4278197558L);
    public static final long lightError = ColorKt.Color(4290386458L);
    public static final long lightErrorContainer = ColorKt.Color(4294957782L);
    public static final long lightOnError = ColorKt.Color(4294967295L);
    public static final long lightOnErrorContainer = ColorKt.Color(4282449922L);
    public static final long lightBackground = ColorKt.Color(4294835455L);
    public static final long lightOnBackground = ColorKt.Color(4279901214L);
    /**
     * Surface and on-surface repeat the background and on-background arguments, and the dark
     * scheme does the same.
     */
    public static final long lightSurface = ColorKt.Color(4294835455L);
    public static final long lightOnSurface = ColorKt.Color(4279901214L);
    public static final long lightSurfaceVariant = ColorKt.Color(4292862699L);
    public static final long lightOnSurfaceVariant = ColorKt.Color(4282599246L);
    public static final long lightOutline = ColorKt.Color(4285757311L);
    public static final long lightInverseOnSurface = ColorKt.Color(4294045940L);
    public static final long lightInverseSurface = ColorKt.Color(4281282611L);
    /**
     * This uses the same argument as darkPrimary, and darkInversePrimary uses the same argument as
     * lightPrimary, so each scheme's inverse primary is the other scheme's primary.
     */
    public static final long lightInversePrimary = ColorKt.Color(4288662271L);

    static {
        // Result not kept
        ColorKt.Color(4278190080L);
    }

    /**
     * Refers to lightPrimary by name, so it must stay below that field. Using it earlier by simple
     * name would be an illegal forward reference and would not compile.
     */
    public static final long lightSurfaceTint = lightPrimary;
    public static final long lightOutlineVariant = ColorKt.Color(4291020495L);
    public static final long lightScrim = ColorKt.Color(4278190080L);
    public static final long darkPrimary = ColorKt.Color(4288662271L);
    public static final long darkOnPrimary = ColorKt.Color(4278202968L);
    public static final long darkPrimaryContainer = ColorKt.Color(4278208893L);
    public static final long darkOnPrimaryContainer = ColorKt.Color(4291945727L);
    public static final long darkSecondary = ColorKt.Color(4290496475L);
    public static final long darkOnSecondary = ColorKt.Color(4280627520L);
    public static final long darkSecondaryContainer = ColorKt.Color(4282075224L);
    public static final long darkOnSecondaryContainer = ColorKt.Color(4292338680L);
    public static final long darkTertiary = ColorKt.Color(4288662271L);
    public static final long darkOnTertiary = ColorKt.Color(4278202968L);
    public static final long darkTertiaryContainer = ColorKt.Color(4278208893L);
    public static final long darkOnTertiaryContainer = ColorKt.Color(4291945727L);
    public static final long darkError = ColorKt.Color(4294948011L);
    public static final long darkErrorContainer = ColorKt.Color(4287823882L);
    public static final long darkOnError = ColorKt.Color(4285071365L);
    public static final long darkOnErrorContainer = ColorKt.Color(4294957782L);
    public static final long darkBackground = ColorKt.Color(4279901214L);
    public static final long darkOnBackground = ColorKt.Color(4293059302L);
    public static final long darkSurface = ColorKt.Color(4279901214L);
    public static final long darkOnSurface = ColorKt.Color(4293059302L);
    public static final long darkSurfaceVariant = ColorKt.Color(4282599246L);
    public static final long darkOnSurfaceVariant = ColorKt.Color(4291020495L);
    public static final long darkOutline = ColorKt.Color(4287467929L);
    /**
     * The inverse surface pair swaps the dark surface and on-surface arguments.
     */
    public static final long darkInverseOnSurface = ColorKt.Color(4279901214L);
    public static final long darkInverseSurface = ColorKt.Color(4293059302L);
    public static final long darkInversePrimary = ColorKt.Color(4278215076L);

    static {
        // Result not kept
        ColorKt.Color(4278190080L);
    }

    /**
     * Like lightSurfaceTint, this depends on darkPrimary being declared above it.
     */
    public static final long darkSurfaceTint = darkPrimary;
    public static final long darkOutlineVariant = ColorKt.Color(4282599246L);
    /**
     * Both scrim entries use the same argument.
     */
    public static final long darkScrim = ColorKt.Color(4278190080L);

    static {
        // Result not kept
        ColorKt.Color(4282748373L);
    }
}
