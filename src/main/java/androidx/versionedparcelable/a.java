package androidx.versionedparcelable;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen helpers: n gives the display density, o the display size in pixels.
 */
public final class a {
    private a() {
    }

    public static float n(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static Point o(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }
}
