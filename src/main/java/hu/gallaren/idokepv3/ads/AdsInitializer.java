/*
 * Starts the app's startup work at most once per process, launching StartupInitLambda in a
 * coroutine on the IO dispatcher and returning without waiting.
 */
package hu.gallaren.idokepv3.ads;

import hu.gallaren.idokepv3.IdokepApplication;

import java.util.concurrent.atomic.AtomicBoolean;


public abstract class AdsInitializer {

    /**
     * Never reset in this class, so a second initialize call in the same process does nothing.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final void initialize(IdokepApplication context) {
        // getAndSet lets only the first caller pass, even across threads; later calls return at
        // once.
        if (initialized.getAndSet(true)) {
            return;
        }

        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Start the initialization work in a background coroutine scope
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupInitLambda(context, null, (byte) 0));
    }

}
