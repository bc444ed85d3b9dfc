package hu.gallaren.idokep.resources.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** ColorPalette keeps each color as its packed Color value. */
private fun c(packed: Long) = Color(packed.toULong())

/**
 * The light and dark palettes as material color schemes, the app's own extra colors for both
 * modes, and the composition local that hands the current extra colors down.
 */
object IdokepTheme {
    @JvmField
    val lightColorScheme: ColorScheme = lightColorScheme(
        primary = c(ColorPalette.lightPrimary),
        onPrimary = c(ColorPalette.lightOnPrimary),
        primaryContainer = c(ColorPalette.lightPrimaryContainer),
        onPrimaryContainer = c(ColorPalette.lightOnPrimaryContainer),
        inversePrimary = c(ColorPalette.lightInversePrimary),
        secondary = c(ColorPalette.lightSecondary),
        onSecondary = c(ColorPalette.lightOnSecondary),
        secondaryContainer = c(ColorPalette.lightSecondaryContainer),
        onSecondaryContainer = c(ColorPalette.lightOnSecondaryContainer),
        tertiary = c(ColorPalette.lightTertiary),
        onTertiary = c(ColorPalette.lightOnTertiary),
        tertiaryContainer = c(ColorPalette.lightTertiaryContainer),
        onTertiaryContainer = c(ColorPalette.lightOnTertiaryContainer),
        background = c(ColorPalette.lightBackground),
        onBackground = c(ColorPalette.lightOnBackground),
        surface = c(ColorPalette.lightSurface),
        onSurface = c(ColorPalette.lightOnSurface),
        surfaceVariant = c(ColorPalette.lightSurfaceVariant),
        onSurfaceVariant = c(ColorPalette.lightOnSurfaceVariant),
        surfaceTint = c(ColorPalette.lightSurfaceTint),
        inverseSurface = c(ColorPalette.lightInverseSurface),
        inverseOnSurface = c(ColorPalette.lightInverseOnSurface),
        error = c(ColorPalette.lightError),
        onError = c(ColorPalette.lightOnError),
        errorContainer = c(ColorPalette.lightErrorContainer),
        onErrorContainer = c(ColorPalette.lightOnErrorContainer),
        outline = c(ColorPalette.lightOutline),
        outlineVariant = c(ColorPalette.lightOutlineVariant),
        scrim = c(ColorPalette.lightScrim),
    )

    @JvmField
    val darkColorScheme: ColorScheme = darkColorScheme(
        primary = c(ColorPalette.darkPrimary),
        onPrimary = c(ColorPalette.darkOnPrimary),
        primaryContainer = c(ColorPalette.darkPrimaryContainer),
        onPrimaryContainer = c(ColorPalette.darkOnPrimaryContainer),
        inversePrimary = c(ColorPalette.darkInversePrimary),
        secondary = c(ColorPalette.darkSecondary),
        onSecondary = c(ColorPalette.darkOnSecondary),
        secondaryContainer = c(ColorPalette.darkSecondaryContainer),
        onSecondaryContainer = c(ColorPalette.darkOnSecondaryContainer),
        tertiary = c(ColorPalette.darkTertiary),
        onTertiary = c(ColorPalette.darkOnTertiary),
        tertiaryContainer = c(ColorPalette.darkTertiaryContainer),
        onTertiaryContainer = c(ColorPalette.darkOnTertiaryContainer),
        background = c(ColorPalette.darkBackground),
        onBackground = c(ColorPalette.darkOnBackground),
        surface = c(ColorPalette.darkSurface),
        onSurface = c(ColorPalette.darkOnSurface),
        surfaceVariant = c(ColorPalette.darkSurfaceVariant),
        onSurfaceVariant = c(ColorPalette.darkOnSurfaceVariant),
        surfaceTint = c(ColorPalette.darkSurfaceTint),
        inverseSurface = c(ColorPalette.darkInverseSurface),
        inverseOnSurface = c(ColorPalette.darkInverseOnSurface),
        error = c(ColorPalette.darkError),
        onError = c(ColorPalette.darkOnError),
        errorContainer = c(ColorPalette.darkErrorContainer),
        onErrorContainer = c(ColorPalette.darkOnErrorContainer),
        outline = c(ColorPalette.darkOutline),
        outlineVariant = c(ColorPalette.darkOutlineVariant),
        scrim = c(ColorPalette.darkScrim),
    )

    /** Both modes use white card text; only the card background and footer colors differ. */
    @JvmField
    val darkColors = IdokepColorScheme(Color(4279571221L), Color.White, Color(4293059298L))

    @JvmField
    val lightColors = IdokepColorScheme(Color(4281505755L), Color.White, Color(4287806942L))

    /** Descendants read the current IdokepColorScheme from this; AppTheme supplies the value. */
    @JvmField
    val LocalIdokepColors: ProvidableCompositionLocal<IdokepColorScheme> = staticCompositionLocalOf { darkColors }
}

/**
 * Picks the light or dark palette (by default the system night mode) and provides both the
 * material scheme and the IdokepColorScheme to its content.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Both choices read the same flag, so the custom colors and the scheme never mix modes.
    val colors = if (darkTheme) IdokepTheme.darkColors else IdokepTheme.lightColors
    val colorScheme = if (darkTheme) IdokepTheme.darkColorScheme else IdokepTheme.lightColorScheme
    CompositionLocalProvider(IdokepTheme.LocalIdokepColors provides colors) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
