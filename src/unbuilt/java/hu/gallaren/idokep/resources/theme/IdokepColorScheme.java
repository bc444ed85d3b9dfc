package hu.gallaren.idokep.resources.theme;

import androidx.compose.ui.graphics.z;

import kotlin.e0;

/**
 * Extra per-mode colors kept beside the m scheme. IdokepTheme holds one instance for light mode
 * and one for dark.
 */
public final class IdokepColorScheme {
    public final long dashboardCardBackground;
    public final long dashboardCardTextColor;
    public final long footerTextColor;

    public IdokepColorScheme(
        long dashboardCardBackground,
        long dashboardCardTextColor,
        long footerTextColor
    ) {
        this.dashboardCardBackground = dashboardCardBackground;
        this.dashboardCardTextColor = dashboardCardTextColor;
        this.footerTextColor = footerTextColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IdokepColorScheme)) {
            return false;
        }

        IdokepColorScheme otherIdokepColorScheme = (IdokepColorScheme) other;

        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!e0.a(this.dashboardCardBackground, otherIdokepColorScheme.dashboardCardBackground)) {
            return false;
        }

        if (!e0.a(this.dashboardCardTextColor, otherIdokepColorScheme.dashboardCardTextColor)) {
            return false;
        }

        if (!e0.a(this.footerTextColor, otherIdokepColorScheme.footerTextColor)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the three longs. Long.hashCode folds the
        // high and low halves together, so a change in either half affects the result.
        int result = Long.hashCode(this.dashboardCardBackground);
        result = (31 * result) + Long.hashCode(this.dashboardCardTextColor);
        result = (31 * result) + Long.hashCode(this.footerTextColor);
        return result;
    }

    @Override
    public String toString() {
        return "IdokepColorScheme(dashboardCardBackground=" + z.h(this.dashboardCardBackground) + ", dashboardCardTextColor=" + z.h(this.dashboardCardTextColor) + ", footerTextColor=" + z.h(this.footerTextColor) + ")";
    }
}
