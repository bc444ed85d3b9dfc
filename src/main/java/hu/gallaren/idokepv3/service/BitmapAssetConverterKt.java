/*
 * Turns a bitmap into a Wear OS data-layer Asset. It scales the image to 320 pixels wide, keeps
 * the aspect ratio, compresses it as JPEG at quality 80 and wraps the bytes.
 */
package hu.gallaren.idokepv3.service;

import android.graphics.Bitmap;

import com.google.android.gms.wearable.Asset;

import java.io.ByteArrayOutputStream;

public final class BitmapAssetConverterKt {
    public static final Asset bitmapToAsset(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The variable named width actually holds the scaled height. For a 640x480 bitmap it is
        // 320/640*480 = 240, which keeps the 4:3 ratio.
        int width = (int) ((320.0f / ((float) bitmap.getWidth())) * ((float) bitmap.getHeight()));
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 320, width, false);
        createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        Asset createFromBytes = Asset.createFromBytes(byteArrayOutputStream.toByteArray());
        return createFromBytes;
    }
}
