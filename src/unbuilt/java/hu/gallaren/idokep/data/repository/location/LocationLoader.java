package hu.gallaren.idokep.data.repository.location;

import androidx.compose.animation.core.k0;

import kotlinx.coroutines.f1;

public interface LocationLoader {
    /**
     * Non-null str is required; the result is passed to callback.
     */
    default void fetchLocation(String str, kotlin.jvm.functions.k callback) {
        // Throws NullPointerException before any work starts when str is null.
        str.getClass();
        kotlinx.coroutines.i.c(f1.a, null, null, new k0(this, str, callback, null, (byte) 8), 3);
    }

    default void requestCurrentLocation(kotlin.jvm.functions.k callback) {
        kotlinx.coroutines.i.c(f1.a, null, null, new LocationTitleContinuation(this, callback, null, (byte) 1), 3);
    }
}
