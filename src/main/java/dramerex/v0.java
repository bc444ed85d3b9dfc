package dramerex;

import android.util.Log;

import kotlin.KotlinNothingValueException;

/**
 * Shared logging and flow-completion helpers called across the app.
 */
public final class v0 {
    private v0() {
    }

    public static void i(String message) {
        Log.e("dramerex", message);
    }

    public static void q(String message, Throwable t) {
        Log.e("dramerex", message, t);
    }

    /** Reached after collecting a flow that never completes. */
    public static void v() {
        throw new KotlinNothingValueException();
    }
}
