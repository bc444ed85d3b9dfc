/*
 * Gives advert repositories a blocking way to fetch one advert: the constructor passes its five
 * dependencies unchanged to CachedRepository, and fetchAdvert wraps this repository and the
 * requested type in suspendLambda, runs it under runBlocking and returns the outcome cast to
 * Advert.
 */
package hu.gallaren.idokep.data.repository.advert;

import com.google.android.exoplayer2.extractor.g;
import com.google.android.material.snackbar.d;
import com.google.android.play.core.hsdp.service.q;

import androidx.compose.foundation.b;
import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokep.data.repository.CachedRepository;
import hu.gallaren.idokep.data.repository.advert.domain.Advert;
import hu.gallaren.idokep.data.repository.util.CacheDuration;

/**
 * Base repository for advertisement data.
 */
public abstract class BaseAdvertRepository extends CachedRepository {

    public BaseAdvertRepository(CacheDuration cacheDuration,
                                g extractor,
                                d appIdMigrator,
                                q hsdpService,
                                ErrorReporter crashlyticsLogger) {
        super(cacheDuration, extractor, appIdMigrator, hsdpService, crashlyticsLogger);
    }
    /**
     * The calling thread waits until suspendLambda finishes; a null outcome passes the cast as
     * null, while an outcome of another type throws ClassCastException.
     */
    public final Advert fetchAdvert(AdvertType advertType) {
        b suspendLambda = new b(this, advertType, null, (byte) 26);
        // An interrupt during the wait reaches callers as an unchecked IllegalStateException with
        // the interruption as its cause.
        try {
            return (Advert) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, suspendLambda);
        } catch (InterruptedException e) {
            // Java must handle the InterruptedException that Kotlin's runBlocking declares.
            throw new IllegalStateException(e);
        }
    }
}
