package hu.gallaren.idokepv3.ads;

import hu.gallaren.idokepv3.IdokepApplication;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.h0;
import kotlinx.coroutines.s0;

public abstract class AdsInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final void initialize(IdokepApplication context) {
        // getAndSet lets only the first call proceed, even across threads; every later call
        // returns here.
        if (initialized.getAndSet(true)) {
            return;
        }

        kotlinx.coroutines.scheduling.g dispatcher = s0.a;
        // Start the initialization work in a background coroutine scope
        kotlinx.coroutines.i.c(h0.b(kotlinx.coroutines.scheduling.f.b_3), null, null,
                new StartupInitLambda(context, null, (byte) 0), 3);
    }

}
