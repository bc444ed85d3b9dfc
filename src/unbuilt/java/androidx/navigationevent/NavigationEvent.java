/*
 * Immutable value for one navigation gesture sample: swipe edge, progress, touch position and
 * frame time in milliseconds. Equality, hashing and the text form all cover the same five fields,
 * so equal samples match in sets and maps.
 */
package androidx.navigationevent;

import dramerex.g8;

public final class NavigationEvent {
    public static final b Companion = new b();
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * Arguments come in a different order from the field declarations: edge, progress, x, y, then
     * time.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // Floats compare with ==, so a NaN coordinate makes an event unequal to a copy of itself.
        return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Folds touchX, touchY, progress and swipeEdge in turn through g8, passing 31 at each
        // step, then adds the hash of the frame time.
        return Long.valueOf(this.frameTimeMillis).hashCode() + g8.C(this.swipeEdge, g8.b(this.progress, g8.b(this.touchY, Float.valueOf(this.touchX).hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
