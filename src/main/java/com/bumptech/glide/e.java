package com.bumptech.glide;

import android.util.Log;

/** The app's error log (R8 filed it under glide's package; glide has no class of this name). */
public final class e {
    private static final String TAG = "idokep";

    public static void f(String message) {
        Log.e(TAG, message);
    }

    public static void f(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
