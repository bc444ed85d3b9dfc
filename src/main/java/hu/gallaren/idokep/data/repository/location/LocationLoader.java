/*
 * Default methods that start location work in a coroutine launched in GlobalScope and pass the
 * caller's callback into it. Each method returns at once; the work runs on the default dispatcher
 * and is not tied to any lifecycle.
 */
package hu.gallaren.idokep.data.repository.location;

import androidx.compose.animation.core.k0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public interface LocationLoader {
    default void fetchLocation(String str, Function1 callback) {
        // getClass rejects a null string with NullPointerException before any coroutine is
        // launched.
        str.getClass();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new k0(this, str, callback, null, (byte) 8));
    }

    default void requestCurrentLocation(Function1 callback) {
        // This casts itself to LocationRepositoryImpl, so calling it on any other implementation
        // throws ClassCastException before launching.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationFetchLambda((LocationRepositoryImpl) this, callback, null, (byte) 1));
    }
}
