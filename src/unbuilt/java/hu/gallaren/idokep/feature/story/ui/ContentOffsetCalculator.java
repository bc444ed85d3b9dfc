/*
 * Computes a packed integer offset for a story's bounds box. It scales the bounds by baseScale
 * times the ratio of the low halves of contentSize and sourceSize, then shifts x so the scaled
 * source width is centred inside the content width.
 */
package hu.gallaren.idokep.feature.story.ui;

import androidx.datastore.preferences.protobuf.v1;

import hu.gallaren.idokep.data.repository.story.StoryBounds;

import kotlin.jvm.functions.Function1;

public final class ContentOffsetCalculator implements Function1 {
    public final long contentSize;
    public final long sourceSize;
    public final float baseScale;
    public final StoryBounds bounds;

    public ContentOffsetCalculator(long contentSize, long sourceSize, float baseScale, StoryBounds bounds) {
        this.contentSize = contentSize;
        this.sourceSize = sourceSize;
        this.baseScale = baseScale;
        this.bounds = bounds;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawWithContent) {
        ((androidx.compose.ui.unit.d) drawWithContent).getClass();
        // A zero low half in sourceSize makes ratio infinite or NaN. For example, low halves 1920
        // and 960 give a ratio of 2.0.
        long size = this.contentSize;
        // Packed sizes: width in the high 32 bits, height in the low 32 bits
        float ratio = (float) (int) (size & 0xffffffffL) / (int) (this.sourceSize & 0xffffffffL);
        int width = (int) (size >> 32);
        int scaledWidth = v1.D((int) (this.sourceSize >> 32) * ratio);
        // With baseScale 0.5 and ratio 2.0, the bounds coordinates are used at scale 1.0.
        float scale = this.baseScale * ratio;
        StoryBounds bounds = this.bounds;
        float x = bounds.centerX * scale;
        float y = bounds.centerY * scale;
        // Integer division truncates toward zero: width 1080 and scaledWidth 1000 give 40, and a
        // scaledWidth of 1081 gives 0.
        int horizontalInset = (width - scaledWidth) / 2;
        int halfWidth = v1.D((bounds.width * scale) / 2.0f);
        int halfHeight = v1.D((scale * bounds.height) / 2.0f);
        // x is the scaled centre minus half the scaled width, plus the inset, which gives the
        // box's minimum-x edge. y uses the centre minus half the height and has no inset.
        long packedX = ((long) ((v1.D(x) - halfWidth) + horizontalInset)) << 32;
        int offsetY = v1.D(y) - halfHeight;
        // Masking offsetY keeps a negative y from sign-extending into the high half, which holds
        // the x offset.
        return new androidx.compose.ui.unit.o((offsetY & 4294967295L) | (packedX & (-4294967296L)));
    }
}
