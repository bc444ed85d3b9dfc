/*
 * Writes image-load callback outcomes into shared holders. b records a failure. i records a
 * success, a scale derived from the drawable's intrinsic width, and its intrinsic width and height
 * packed into one long. Both callbacks clear loading and return false.
 */
package hu.gallaren.idokep.feature.story.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.h1;
import androidx.compose.runtime.z2;

public final class ImageLoadListener implements com.bumptech.glide.request.g {
    public final h1 loadFailed;
    public final h1 loading;
    public final z2 scale;
    public final h1 imageSize;

    public ImageLoadListener(h1 loadFailed, h1 loading, z2 scale, h1 imageSize) {
        this.loadFailed = loadFailed;
        this.loading = loading;
        this.scale = scale;
        this.imageSize = imageSize;
    }

    @Override // com.bumptech.glide.request.g
    public final boolean b(com.bumptech.glide.load.engine.x exception, com.bumptech.glide.request.target.c target) {
        target.getClass();
        this.loadFailed.setValue(Boolean.TRUE);
        this.loading.setValue(Boolean.FALSE);
        return false;
    }

    @Override // com.bumptech.glide.request.g
    public final boolean i(Object obj, Object model, com.bumptech.glide.request.target.c target, com.bumptech.glide.load.a dataSource, boolean firstResource) {
        // A resource that is not a Drawable throws ClassCastException before any holder is
        // updated.
        Drawable resource = (Drawable) obj;
        // These getClass() calls throw NullPointerException for a null model, target or
        // dataSource; their values are otherwise unused.
        model.getClass();
        target.getClass();
        dataSource.getClass();
        this.loadFailed.setValue(Boolean.FALSE);
        this.loading.setValue(Boolean.FALSE);
        // This is float division: an intrinsic width of 2160 gives 2.0 and 540 gives 0.5. A
        // drawable reporting width -1 gives a negative scale.
        this.scale.setFloatValue(resource.getIntrinsicWidth() / 1080.0f);
        // Width in the high 32 bits, height in the low 32 bits
        this.imageSize.setValue(new androidx.compose.ui.unit.s(((long) resource.getIntrinsicWidth() << 32) | (resource.getIntrinsicHeight() & 0xffffffffL)));
        return false;
    }
}
