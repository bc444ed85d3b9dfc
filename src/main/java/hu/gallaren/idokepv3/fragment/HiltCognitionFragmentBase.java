/*
 * Hooks a view-binding fragment into Hilt and fills the dependency fields of CognitionFragment
 * once it is attached. Either onAttach overload runs super.onAttach, builds the context wrapper
 * through initComponentManager and then calls injectCognitionFragment, which reaches the singleton
 * component through generatedComponent(). The wrapper and the component manager are both created
 * lazily and kept for the life of the instance, and the injected flag limits injection to one
 * pass. getContext and onGetLayoutInflater then hand out Hilt-backed contexts to callers and to
 * inflated views.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository;
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository2;
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.utils.ErrorReporter;

/**
 * Hilt base of {@link CognitionFragment}.
 */
public abstract class HiltCognitionFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until the first initComponentManager call; once set it is never reset, so later
     * attaches are checked against it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Volatile so the double-checked creation in generatedComponent() never shows another thread a
     * half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    /**
     * Copy of the Hilt FragmentGetContextFix flag taken when the wrapper is built; while it is
     * false, getContext returns null whenever the base context is null.
     */
    public boolean contextConfigured = false;

    public final Object componentLock = new Object();

    /**
     * Set before any field is written, so a second onAttach call, or a call after a throw partway
     * through, skips injection rather than repeating it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids the lock once the manager exists, and the second read inside
        // the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is false, so null is
        // returned; after attach the wrapper is returned; after detach it is still returned only
        // when the flag was true, because componentManager is already set.
        if (super.getContext() == null && !contextConfigured) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach because componentManager is null; throws IllegalStateException
        // when the stored wrapper belongs to a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectCognitionFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context rather than reusing componentManager, so views inflated
        // for this fragment get a context bound to the fragment component.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Reads super.getContext() because this class's getContext() calls back into this
            // method and would recurse.
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectCognitionFragment() {
        if (!injected) {
            injected = true;
            // Both casts assume generatedComponent() yields a FragmentComponentImpl and that this
            // is a CognitionFragment; otherwise a ClassCastException stops injection with injected
            // already true.
            FragmentMarker3 hiltEntryPoint = (FragmentMarker3) generatedComponent();
            CognitionFragment fragment = (CognitionFragment) this;
            ApplicationComponentImpl2 appComp = ((FragmentComponentImpl) hiltEntryPoint).singletonComponent;
            fragment.speedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            com.google.android.gms.measurement.internal.x api = appComp.cognitionRemoteDataSource();
            IdokepPreferences preferences = IdokepPreferences.INSTANCE;
            // Throws at once if the shared preferences instance is null, before it reaches the
            // repository.
            dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
            CognitionRepository cognitionRepo = appComp.cognitionRepository();
            // requestBuilder, errorReporter and secondaryErrorReporter are three separate ErrorReporter objects.
            ErrorReporter requestBuilder = new ErrorReporter();
            RatingRepository ratingRepo = appComp.ratingRepository();
            // The repository is assembled here from the object returned by
            // cognitionRemoteDataSource(), the preferences, both repositories and its own
            // ErrorReporter, rather than taken from a provider.
            fragment.cognitionRepository = new CognitionRepository2(api, preferences, cognitionRepo, ratingRepo, requestBuilder);
            fragment.errorReporter = new ErrorReporter();
            fragment.locationRepository = (LocationRepositoryImpl) appComp.locationRepository();
            fragment.selectedLocationHandler = (SelectedLocationHandler) appComp.locationHandlerProvider.get();
            fragment.photoCapture = (PhotoCapture) appComp.temperatureProvider.get();
            fragment.nightMode = appComp.createLocationHandlerWrapper();
            fragment.userRepository = (UserRepository) appComp.userRepositoryProvider.get();
            fragment.domainStore = (DomainStore) appComp.domainStoreProvider.get();
            fragment.secondaryErrorReporter = new ErrorReporter();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectCognitionFragment();
    }
}
