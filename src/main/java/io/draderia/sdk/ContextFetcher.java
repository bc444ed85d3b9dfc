/*
 * Declares one call that produces a value from an Android Context and takes a coroutine
 * Continuation.
 */
package io.draderia.sdk;

import android.content.Context;

public interface ContextFetcher {
    Object fetch(Context context, kotlin.coroutines.Continuation continuation);
}
