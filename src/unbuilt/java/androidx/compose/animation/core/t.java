/*
 * Precomputes one segment of arc motion. The constructor chooses between a quarter ellipse and a
 * straight line, stores the radii and the corner, and builds a table that maps evenly spaced
 * arc-length fractions to angle fractions. Callers first set a time with c, which stores the sine
 * and cosine of the angle in h and i, and then read the tangent velocity from a and b, which
 * depend on those two fields.
 */
package androidx.compose.animation.core;

import dramerex.g8;

import java.util.Arrays;

// A quarter-ellipse arc (or a straight line) between two points over a time range.
public final class t {
    public float h;
    public float i;
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f_2;
    public final float m;
    public final float k;
    public final float[] j;
    public final float n;
    public final float o;
    public final float q;
    public final float r;
    public final float g;
    public final float l;
    public final boolean p;

    public t(int mode, float rangeStart, float rangeEnd, float startX, float startY, float endX, float endY) {
        this.a = rangeStart;
        this.b = rangeEnd;
        this.c = startX;
        this.d = startY;
        this.e = endX;
        this.f_2 = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        int flipped;
        // Flipped (m = -1) for mode 1, for mode 4 when endY exceeds startY, and for mode 5 when
        // endY is smaller; the flip makes c count time back from the range end and moves the
        // ellipse corner.
        if (mode != 1 && (mode != 4 ? mode != 5 || !(dy < 0.0F) : !(dy > 0.0F))) {
            flipped = 0;
        } else {
            flipped = 1;
        }
        m = flipped != 0 ? -1.0F : 1.0F;
        // Gives the inverse duration: a range of 0 to 2 gives k = 0.5, and an empty range makes k
        // infinite.
        k = 1.0F / (rangeEnd - rangeStart);
        j = new float[101];
        boolean linear;
        if (mode == 3) {
            linear = true;
        } else {
            linear = false;
        }
        // Mode 3, or a displacement under 0.001 on either axis, falls back to a straight line,
        // since an ellipse there would have a near-zero radius.
        if (!linear && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
            n = dx * m;
            o = dy * -m;
            q = flipped != 0 ? endX : startX;
            r = flipped != 0 ? startY : endY;
            float width = endX - startX;
            float height = startY - endY;
            // cumulative arc length sampled at every degree of the quarter ellipse
            float[] lengths = f.i;
            float prevY = height;
            float total = 0.0F;
            float prevX = 0.0F;
            int step = 1;
            while (true) {
                // Converts step to radians one degree at a time, so step 90 reaches a quarter
                // turn.
                double angle = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                float sin = (float) Math.sin(angle);
                float cos = (float) Math.cos(angle);
                float x = sin * width;
                float y = cos * height;
                total += (float) Math.hypot(x - prevX, y - prevY);
                lengths[step] = total;
                if (step == 90) {
                    break;
                }
                step++;
                prevX = x;
                prevY = y;
            }
            g = total;
            int index = 1;
            while (true) {
                // Dividing by the total makes slots 1 to 90 cumulative fractions ending at exactly
                // 1, which the binary search below relies on.
                lengths[index] /= total;
                if (index == 90) {
                    break;
                }
                index++;
            }
            // maps evenly spaced length fractions back to angle fractions
            int length = j.length;
            for (int slot = 0; slot < length; slot++) {
                float fraction = slot / 100.0F;
                // An exact hit maps to found/90, and -1 means the fraction lies before slot 0.
                // Otherwise the code interpolates between the two slots around the insertion
                // point: a fraction between slots 44 and 45 yields a value between 44/90 and
                // 45/90.
                int found = Arrays.binarySearch(lengths, 0, 91, fraction);
                if (found >= 0) {
                    j[slot] = found / 90.0F;
                } else if (found == -1) {
                    j[slot] = 0.0F;
                } else {
                    int insertion = -found;
                    int lower = insertion - 2;
                    float lowerLength = lengths[lower];
                    j[slot] = ((fraction - lowerLength) / (lengths[insertion - 1] - lowerLength) + lower) / 90.0F;
                }
            }
            // Gives the speed along the arc: a length of 10 over a range of 2 gives l = 5.
            l = g * k;
        } else {
            // For a line, q and r become per-unit-time velocities, and n and o are NaN, so a and b
            // would return NaN.
            l = (g = (float) Math.hypot(dy, dx)) * k;
            q = dx * k;
            r = dy * k;
            n = Float.NaN;
            o = Float.NaN;
            linear = true;
        }
        p = linear;
    }

    // Horizontal component of the tangent, scaled to the arc speed.
    public final float a() {
        float scaledCos = n * i;
        float hyp = (float) Math.hypot(scaledCos, -o * h);
        float scale = l / hyp;
        return scaledCos * m * scale;
    }

    // Vertical component of the tangent, scaled to the arc speed.
    public final float b() {
        float scaledCos = n * i;
        float scaledSin = -o * h;
        float hyp = (float) Math.hypot(scaledCos, scaledSin);
        float scale = l / hyp;
        return scaledSin * m * scale;
    }

    /**
     * Must run before a and b. A progress at or below 0 gives angle 0, and at or above 1 a quarter
     * turn. Between those, the table is read at progress times 100: for example, 0.505 blends
     * slots 50 and 51 with weight 0.5 through g8.a, and index + 1 stays within the 101 slots.
     */
    public final void c(float time) {
        float progress = (m == -1.0F ? b - time : time - a) * k;
        float angleFraction = 0.0F;
        if (!(progress <= 0.0F)) {
            angleFraction = 1.0F;
            if (!(progress >= 1.0F)) {
                float scaled = progress * 100.0F;
                int index = (int) scaled;
                float[] table = this.j;
                float lower = table[index];
                angleFraction = g8.a(table[index + 1], lower, scaled - index, lower);
            }
        }
        double angle = angleFraction * 1.5707964F;
        h = (float) Math.sin(angle);
        this.i = (float) Math.cos(angle);
    }
}
