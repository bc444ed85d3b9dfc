/*
 * Gives DashboardSettingsFragment its Hilt setup: a context wrapper built once by
 * ensureComponentManager, a fragment component created lazily under componentLock, and a one-time
 * injection step on attach. getContext and both onAttach overloads share the same wrapper field,
 * and both overloads share the injected flag, so the injection block runs once per instance. The
 * injection step casts the component to DashboardSettingsComponent and this to
 * DashboardSettingsFragment, so any other subclass fails with ClassCastException.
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

import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.FragmentComponentImpl;

public abstract class DashboardSettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager {

    /**
     * Null until ensureComponentManager first runs; afterwards it is the context that getContext
     * returns.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Copied from a Hilt flag when the wrapper is built. When true, getContext on a fragment whose
     * base context is gone still returns the old wrapper instead of null.
     */
    public boolean contextReady;
    /**
     * Read without the lock in generatedComponent, so it must stay volatile for the double-checked
     * initialisation.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock;
    public boolean injected;

    public DashboardSettingsFragmentBase() {
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextReady is false, so callers
        // get null rather than a wrapper with no base.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** Wraps the fragment's base context once so that Hilt can resolve fragment bindings. */
    public final void ensureComponentManager() {
        // The wrapper is created only once and later base-context changes do not replace it. That
        // is why onAttach(Activity) checks that the attaching activity matches.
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

        // Fails with IllegalStateException if the existing wrapper's activity differs from the one
        // now attaching.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentManager();

        // Both overloads may run for one attach, because the androidx onAttach(Context) calls
        // onAttach(Activity). Setting the flag before the work stops a second pass.
        if (!injected) {
            injected = true;
            // The first call to generatedComponent creates the component manager, so the fragment
            // component is built here on first attach.
            DashboardSettingsComponent injector = (DashboardSettingsComponent) generatedComponent();
            DashboardSettingsFragment fragment = (DashboardSettingsFragment) this;
            UserRepository userRepository = (UserRepository) ((FragmentComponentImpl) injector).singletonComponent.userRepositoryProvider
                    .get();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        ensureComponentManager();

        if (!injected) {
            injected = true;
            DashboardSettingsComponent injector = (DashboardSettingsComponent) generatedComponent();
            DashboardSettingsFragment fragment = (DashboardSettingsFragment) this;
            UserRepository userRepository = (UserRepository) ((FragmentComponentImpl) injector).singletonComponent.userRepositoryProvider
                    .get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries its own Hilt wrapper, separate from componentManager, so
        // views it inflates can look up fragment bindings.
        return cachedInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller enters the lock. The second null check stops a thread that was
        // waiting on the lock from building a second manager.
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
        // Hilt's factory builds Hilt view models; any other view model goes to the superclass's
        // default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
