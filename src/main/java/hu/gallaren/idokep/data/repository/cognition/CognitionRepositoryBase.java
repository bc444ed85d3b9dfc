/*
 * Abstract base for cognition repositories that passes a cache duration, three collaborators and
 * an error reporter straight to CachedRepository. It adds no state or behaviour of its own, so
 * caching and error reporting come entirely from the superclass and any subclass.
 */
package hu.gallaren.idokep.data.repository.cognition;

import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokep.data.repository.CachedRepository;
import hu.gallaren.idokep.data.repository.util.CacheDuration;

public abstract class CognitionRepositoryBase extends CachedRepository {

    /**
     * Arguments are forwarded in the same order the superclass constructor takes them.
     */
    public CognitionRepositoryBase(CacheDuration cacheDuration, com.google.android.exoplayer2.extractor.g extractor, com.google.android.material.snackbar.d appIdMigrator, com.google.android.play.core.hsdp.service.q hsdpService, ErrorReporter crashlyticsLogger) {
        super(cacheDuration, extractor, appIdMigrator, hsdpService, crashlyticsLogger);
    }
}
