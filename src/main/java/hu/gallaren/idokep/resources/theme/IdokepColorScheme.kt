package hu.gallaren.idokep.resources.theme

import androidx.compose.ui.graphics.Color

/**
 * Extra per-mode colors kept beside the material ColorScheme. IdokepTheme holds one instance for
 * light mode and one for dark.
 */
data class IdokepColorScheme(
    val dashboardCardBackground: Color,
    val dashboardCardTextColor: Color,
    val footerTextColor: Color,
)
