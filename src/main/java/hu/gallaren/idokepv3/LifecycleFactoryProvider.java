/*
 * Each get builds a new RetainedLifecycleImpl; ActivityRetainedComponentImpl wraps this in
 * DoubleCheck so only one is kept.
 */
package hu.gallaren.idokepv3;

public final class LifecycleFactoryProvider implements dagger.internal.Provider {

    @Override
    public Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
