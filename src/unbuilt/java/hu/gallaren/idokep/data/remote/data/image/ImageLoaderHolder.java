package hu.gallaren.idokep.data.remote.data.image;

import com.bumptech.glide.v;

/**
 * Keeps the given v instance in a final field that is never replaced.
 */
public final class ImageLoaderHolder {
    private static final ImageCacheCompanion Companion = new ImageCacheCompanion();
    public final v requestManager;

    public ImageLoaderHolder(v vVar) {
        this.requestManager = vVar;
    }
}
