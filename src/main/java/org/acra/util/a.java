package org.acra.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.utils.TimeBucketCacheKey;

/**
 * The app's image loading helpers over Glide, written from their callers: loads into a view, loads
 * for a listener only, and blocking bitmap downloads that give null on failure. The short-cached
 * forms key the load by a five-minute time bucket.
 */
public final class a {

    private a() {
    }

    /** Loads the url into the view; the listener, when not null, sees the result first. */
    public static void o(ImageView imageView, String url, RequestListener listener) {
        Glide.with(imageView).load(url).listener(listener).into(imageView);
    }

    /** As {@link #o}, cached for the current five-minute window only. */
    public static void t(ImageView imageView, String url, RequestListener listener) {
        Glide.with(imageView).load(url).signature(new TimeBucketCacheKey(System.currentTimeMillis())).listener(listener).into(imageView);
    }

    /** Loads the url for the listener alone. */
    public static void p(String url, RequestListener listener) {
        Glide.with(IdokepApplication.instance).load(url).listener(listener).submit();
    }

    /** As {@link #p}, cached for the current five-minute window only. */
    public static void s(String url, RequestListener listener) {
        Glide.with(IdokepApplication.instance).load(url).signature(new TimeBucketCacheKey(System.currentTimeMillis())).listener(listener).submit();
    }

    /** Downloads the url as a bitmap, cached for the time window of startTime; null on failure. */
    public static Bitmap q(long startTime, String url) {
        return get(Glide.with(IdokepApplication.instance).asBitmap().load(url).signature(new TimeBucketCacheKey(startTime)));
    }

    /** Downloads the url as a bitmap; null on failure. */
    public static Bitmap r(String url) {
        return get(Glide.with(IdokepApplication.instance).asBitmap().load(url));
    }

    private static Bitmap get(RequestBuilder<Bitmap> request) {
        try {
            return request.submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
