/*
 * Sets app-wide Glide defaults. Bitmaps and GIF frames are decoded as RGB_565, only errors are
 * logged, and the disk cache in the app's internal cache directory is capped.
 */
package hu.gallaren.idokepv3.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;

public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        BaseRequestOptions options = new RequestOptions();
        // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory but dropping alpha.
        // "Prefer" lets Glide still use ARGB_8888 for images that need transparency.
        DecodeFormat format = DecodeFormat.PREFER_RGB_565;
        Preconditions.checkNotNull(format);
        // The same format is set for still-image and GIF decoding, so both kinds of image behave
        // alike.
        RequestOptions requestOptions = (RequestOptions) options.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format);
        builder.setDefaultRequestOptions(requestOptions);
        // 6 is android.util.Log.ERROR, so Glide logs only errors.
        builder.setLogLevel(6);
        // 100 MB disk cache
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600L));
    }
}
