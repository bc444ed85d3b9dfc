/*
 * Glide bitmap transformation that draws the source into a pooled bitmap a quarter of its width
 * and height, stack-blurs that copy with radius 32 and returns it, whatever outWidth and outHeight
 * ask for. The blur is separable: the horizontal pass unpacks each row into the reds, greens and
 * blues arrays, and the vertical pass reads those arrays column by column and packs the results
 * back into pixels. Each pass slides a triangular window over running sums, so every pixel costs
 * the same work at any radius.
 */
package hu.gallaren.idokepv3.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class StackBlurTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key never varies because the transformation takes no parameters; it has to change
        // whenever the blur output changes, or Glide's disk cache can return bitmaps made by the
        // old code.
        messageDigest.update("hu.gallaren.idokepv3.utils.StackBlurTransformation.1324".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // Quarter size is clamped to at least one pixel per side: 1000x600 becomes 250x150, and a
        // 3x2 source becomes 1x1.
        Bitmap result = pool.get(Math.max(1, bitmap.getWidth() / 4), Math.max(1, bitmap.getHeight() / 4), Bitmap.Config.ARGB_8888);
        result.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(result);
        canvas.scale(0.25f, 0.25f);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint(2));
        int width = result.getWidth();
        int height = result.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // Holds the clamped far index for each column in the first pass and each row start in the
        // second, filled while y or x is 0 and reused for every later row or column.
        int[] edges = new int[Math.max(width, height)];
        // Lookup table dividing a weighted channel sum by 33 * 33
        int[] divideTable = new int[278784];
        // Weights run from 33 at the centre down to 1 at distance 32, summing to 33 + 2 * 528 =
        // 1089, so the largest sum, 255 * 1089 = 277695, falls inside the 278784 entries.
        for (int i = 0; i < 278784; i++) {
            divideTable[i] = i / 1089;
        }
        // Stack of 65 RGB entries for a blur radius of 32
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{65, 3});
        int index = 0;
        int rowOffset = 0;
        // Horizontal pass
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // Fills the window for x = 0: positions left of 0 clamp to the row's first pixel, and
            // in rows narrower than 33 the right side clamps to the last pixel. The centre and
            // left entries go into the out sums, the right entries into the in sums.
            for (int i = -32; i <= 32; i++) {
                int pixel = pixels[index + Math.min(widthMax, Math.max(i, 0))];
                int[] entry = stack[i + 32];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = 33 - Math.abs(i);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            int stackPointer = 32;
            for (int x = 0; x < width; x++) {
                reds[index] = divideTable[rSum];
                greens[index] = divideTable[gSum];
                blues[index] = divideTable[bSum];
                // Moving one pixel right: subtracting the out sums lowers each centre and left
                // weight by one, and adding the updated in sums below raises the right weights,
                // keeping the triangle centred on the next x.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                // Slot (stackPointer + 33) % 65 lies 32 behind the centre and holds the leftmost
                // entry; it leaves the out sums and is reused for the pixel entering on the right.
                int[] entry = stack[(stackPointer + 33) % 65];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                if (y == 0) {
                    // The entering pixel sits 33 to the right, clamped to the last column so the
                    // right edge repeats.
                    edges[x] = Math.min(x + 33, widthMax);
                }
                // rowOffset stays at the row start while index moves along the row.
                int pixel = pixels[rowOffset + edges[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                // The new centre moves from the in sums to the out sums, since from here on it
                // sits on the falling side of the triangle.
                stackPointer = (stackPointer + 1) % 65;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                index++;
            }
            rowOffset += width;
        }
        // Vertical pass
        for (int x = 0; x < width; x++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // Starts 32 rows above the image; max(0, ...) clamps those taps to row 0, repeating
            // the top edge.
            int yPosition = -32 * width;
            for (int i = -32; i <= 32; i++) {
                int sample = Math.max(0, yPosition) + x;
                int[] entry = stack[i + 32];
                entry[0] = reds[sample];
                entry[1] = greens[sample];
                entry[2] = blues[sample];
                int weight = 33 - Math.abs(i);
                rSum += reds[sample] * weight;
                gSum += greens[sample] * weight;
                bSum += blues[sample] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                // Once a tap reaches the last row it stops moving, so images shorter than 33 rows
                // repeat their bottom row.
                if (i < heightMax) {
                    yPosition += width;
                }
            }
            int offset = x;
            int stackPointer = 32;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha channel
                pixels[offset] = pixels[offset] & ~0xffffff | divideTable[rSum] << 16 | divideTable[gSum] << 8 | divideTable[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer + 33) % 65];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                if (x == 0) {
                    edges[y] = Math.min(y + 33, heightMax) * width;
                }
                int source = x + edges[y];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % 65;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                offset += width;
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
    @Override
    public final boolean equals(Object o) {
        // Every instance compares equal, matching the constant hashCode and cache key, so Glide
        // treats any two as the same transformation.
        return o instanceof StackBlurTransformation;
    }

    @Override
    public final int hashCode() {
        return -1391204317;
    }
}
