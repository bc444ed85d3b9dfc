/*
 * Provides the Hilt setup for NotificationSettingsFragment: one lazily built context wrapper, one
 * lazily built fragment component and a single injection pass on attach. getContext and both
 * attach overloads go through ensureComponentManager, while onGetLayoutInflater wraps each
 * inflater it is given. On attach the generated component is cast to NotificationSettingsComponent
 * and this to NotificationSettingsFragment, so any other subclass fails with ClassCastException.
 * componentLock guards only the creation of the component manager, not the wrapper or the injected
 * flag.
 */
package hu.gallaren.idokepv3.fragment.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NotificationSettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager {

    /**
     * Wrapper returned by getContext; it is built once and kept for the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Taken from a Hilt flag when the wrapper is built. It decides whether getContext may still
     * answer once the base context is null.
     */
    public boolean contextReady;
    /**
     * Shared by both onAttach overloads, so the injection block runs once.
     */
    public boolean injected;

    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    /**
     * Monitor for the one-time creation in generatedComponent.
     */
    public final Object componentLock;

    public NotificationSettingsFragmentBase() {
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // A null base context with the flag off returns null, so no wrapper is handed out before
        // attach.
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

        // A wrapper from an earlier attach must belong to the same activity; otherwise this throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();

        if (!injected) {
            injected = true;
            // The first call to generatedComponent creates the manager and its component.
            NotificationSettingsComponent injector = (NotificationSettingsComponent) generatedComponent();
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // On an activity host, super.onAttach runs the Activity overload above, which has already
        // injected; the flag then skips the block here.
        super.onAttach(context);

        ensureComponentManager();

        if (!injected) {
            injected = true;
            NotificationSettingsComponent injector = (NotificationSettingsComponent) generatedComponent();
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the newly obtained inflater, so this wrapper is separate from
        // componentManager.
        return cachedInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: once the manager exists, no lock is taken.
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
        // View models that are not Hilt view models go to the superclass factory passed here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
