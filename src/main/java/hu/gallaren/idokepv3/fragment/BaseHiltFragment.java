/*
 * Supplies Hilt wiring for a preference screen. It wraps the fragment's context in a Hilt context
 * wrapper, builds the fragment component lazily, and on attach copies the weather notifier from
 * the singleton component into the subclass. getContext and both onAttach overloads go through
 * ensureComponentManager, so they create one wrapper and then share it; onGetLayoutInflater builds
 * its own wrapper around the inflater. The component manager is created under a lock on first use,
 * and the injected flag lets injection run only once. The subclass must be HCSettingsFragment,
 * because onAttach casts this to it.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hu.gallaren.idokepv3.FragmentComponentImpl;

public abstract class BaseHiltFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {

    /**
     * Hilt context wrapper around the base context. It is null until ensureComponentManager first
     * runs, then reused and handed out by getContext in place of the plain context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set when the wrapper is built, from a Hilt flag read off the base context. When true,
     * getContext keeps returning the wrapper even after the base context has become null.
     */
    public boolean contextReady;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock;
    /**
     * Set before the first injection, so the injection block runs once per instance.
     */
    public boolean injected;

    public BaseHiltFragment() {
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null when the base context is null and contextReady is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** Wraps the fragment's base context once so that Hilt can resolve fragment bindings. */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Register the context in {@link Fragment#onAttach(Activity)}, and ensure that there is only one
     * componentManager.
     *
     * @param activity the {@link Activity}
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when the same fragment instance is attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();

        // The androidx onAttach(Context) calls onAttach(Activity), so both overloads can run
        // during one attach. Setting the flag first makes the second pass a no-op.
        if (!injected) {
            injected = true;
            FragmentMarker5 injector = (FragmentMarker5) generatedComponent();
            ((HCSettingsFragment) this).notificationHelper =
                    ((FragmentComponentImpl) injector).singletonComponent.weatherNotifier();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // When the host is an activity, super.onAttach reaches the Activity overload above, which
        // has already injected; the flag then skips the block below.
        super.onAttach(context);

        ensureComponentManager();

        if (!injected) {
            injected = true;
            FragmentMarker5 injector = (FragmentMarker5) generatedComponent();
            ((HCSettingsFragment) this).notificationHelper =
                    ((FragmentComponentImpl) injector).singletonComponent.weatherNotifier();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so views inflated for this fragment get a
        // context that can reach the fragment component.
        return cachedInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is unset, and every
        // caller then gets the same component.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, which builds Hilt view models and
        // falls back to the superclass factory for others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
