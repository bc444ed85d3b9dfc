/*
 * A Glide CustomTarget whose type byte picks which setter receives the loaded or cleared image.
 * Types 0, 1 and 2 stand for error, placeholder and loading images.
 */
package hu.gallaren.idokepv3.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageTypeTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * Types 0 to 2 expect a Drawable resource; any other value expects a Bitmap.
     */
    public final byte type;

    public ImageTypeTarget(byte b) {
        this.type = b;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        final byte currentType = this.type;
        // For types 0 to 2 the resource is cast to Drawable, so a Bitmap result throws
        // ClassCastException.
        if (currentType == 0) {
            setErrorImage((Drawable) resource);
            return;
        }
        if (currentType == 1) {
            setPlaceholder((Drawable) resource);
            return;
        }
        if (currentType == 2) {
            setLoadingImage((Drawable) resource);
            return;
        }
        Bitmap image = (Bitmap) resource;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        byte currentType = this.type;
        if (currentType == 0) {
            setErrorImage(drawable);
            return;
        }
        if (currentType == 1) {
            setPlaceholder(drawable);
        } else if (currentType == 2) {
            setLoadingImage(drawable);
        } else {
            if (currentType == 3) {
                return;
            }
            setFallbackImage(drawable);
        }
    }

    private final void setErrorImage(Drawable image) {
    }

    private final void setFallbackImage(Drawable image) {
    }

    private final void setLoadingImage(Drawable image) {
    }

    private final void setPlaceholder(Drawable image) {
    }
}
