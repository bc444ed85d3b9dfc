package androidx.navigation.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The app's class that R8 filed here (the library roles merged into it are in f.2.java): holds the
 * application context (kind 0, the application component's context holder) and answers whether the
 * app may read the device location (kind 9).
 */
public final class f {
    public final byte a_2;
    public Context b;

    public f(Context context, byte kind) {
        this.a_2 = kind;
        this.b = context;
    }

    /** Whether precise or approximate location access is granted. */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(b, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(b, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
