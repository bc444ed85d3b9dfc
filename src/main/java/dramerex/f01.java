package dramerex;

import android.util.Log;

/**
 * Log helpers of the mobile ads code: a for errors, b for warnings, c for debug messages.
 */
public final class f01 {
    private f01() {
    }

    public static void a(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void b(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void c(String message, Throwable t) {
        Log.d("Ads", message, t);
    }
}
