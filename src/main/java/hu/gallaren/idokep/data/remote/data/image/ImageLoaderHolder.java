package hu.gallaren.idokep.data.remote.data.image;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

/**
 * Keeps the given RequestManager in a final field that is never replaced.
 */
public final class ImageLoaderHolder {
    private static final ImageCacheCompanion Companion = new ImageCacheCompanion();
    public final RequestManager requestManager;

    public ImageLoaderHolder(RequestManager vVar) {
        this.requestManager = vVar;
    }

    /**
     * Loads the image at url as a bitmap, blocking the calling thread; null when the load fails.
     */
    public final Bitmap getBitmap(String url) {
        try {
            return requestManager.asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
