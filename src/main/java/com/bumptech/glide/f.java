package com.bumptech.glide;

import android.content.res.Resources;

/**
 * The app's class that R8 filed under glide's package (glide has no class of this name): the base of
 * the weather items' click actions (NoAction, OpenFullScreenView, OpenUrl) and a dp-to-pixel helper of
 * the charts.
 */
public abstract class f {
    public static float g(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
