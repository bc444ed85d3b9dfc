/*
 * Bundles the small and large RemoteViews of a resizable widget with its size in dp and a content
 * scale derived from a size class.
 */
package hu.gallaren.idokepv3.widget.resizable;

import android.widget.RemoteViews;

public final class ResizableRemoteViews {
    public final RemoteViews smallViews;
    public final RemoteViews largeViews;
    public final int widthDp;
    public final int heightDp;
    public final float scale;

    public ResizableRemoteViews(RemoteViews smallViews, RemoteViews largeViews, int widthDp, int heightDp, int sizeClass) {
        this.smallViews = smallViews;
        this.largeViews = largeViews;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        // Size class 2 gives 1.175, 3 or more gives 1.3, and 1, 0 or a negative value gives 1.0.
        this.scale = sizeClass != 1 ? sizeClass != 2 ? (sizeClass == 3 || sizeClass > 3) ? 1.3f : 1.0f : 1.175f : 1.0f;
    }
}
