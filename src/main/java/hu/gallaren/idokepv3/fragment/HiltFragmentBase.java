/*
 * Provides Hilt wiring for four fragment types from one base class, with the byte given to the
 * constructor choosing which subclass fields inject() fills. Each lifecycle override switches on
 * that byte, but apart from inject() and the name of the init helper the branches run the same
 * steps: lazily build a context wrapper, lazily build a component manager under a lock, then
 * inject once. Either onAttach overload drives wrapper creation and injection, and getContext and
 * onGetLayoutInflater expose Hilt contexts afterwards. The byte is final, so a fragment keeps one
 * variant for its life.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.image.ImageRepository;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.tablet.NewsTabletFragment;
import hu.gallaren.idokepv3.fragment.tablet.TabletCallbacks;
import hu.gallaren.idokepv3.utils.ErrorReporter;

/**
 * Hilt base shared by several fragments. The variant selects the fragment that gets injected:
 * 0 camera map, 1 maps, 2 news, anything else the tablet news fragment.
 */
public abstract class HiltFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends DomainBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Shared by all four init helpers; whichever runs first creates it, and it stays set for the
     * life of the instance.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent() never exposes a half-built
     * manager to another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    /**
     * Compared in every switch; 0, 1 and 2 pick their own cases, and every other value, negative
     * ones included, falls to default and is treated as the tablet news fragment.
     */
    public final byte variant;
    /**
     * Copy of the FragmentGetContextFix flag taken when the wrapper is built; while false,
     * getContext returns null whenever the base context is null.
     */
    public boolean contextConfigured;
    /**
     * A per-instance lock that guards only the first creation of generatedComponentManager in generatedComponent().
     */
    public final Object componentLock;
    /**
     * Written at the top of each inject() case before any field, so later calls skip injection
     * even when an earlier one threw partway.
     */
    public boolean injected;

    /**
     * A subclass must pass the variant matching its own class, since inject() casts this to the
     * class that variant names; a mismatch throws ClassCastException during attach.
     */
    public HiltFragmentBase(byte variant) {
        this.variant = variant;
        this.contextConfigured = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The four init helpers have identical bodies and differ only in which switch case calls them,
     * so a change to one must be made to all four.
     */
    public void initComponentManagerNewsTablet() {
        if (this.componentManager == null) {
            // Uses super.getContext() because this class's getContext() calls back into these
            // helpers and would recurse.
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built; the null check above keeps later calls
            // from reading the flag again.
            this.contextConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initComponentManagerCamera() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initComponentManagerMaps() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initComponentManagerNews() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called from both onAttach overloads, which can both run for one attach; the injected flag
     * makes the second call do nothing. Every branch reads applicationComponent, so generatedComponent() must
     * return a FragmentComponentImpl.
     */
    public final void inject() {
        // Each case checks injected on its own, so only the case matching the variant ever writes
        // fields; the fields of the other three subclasses are never touched for this instance.
        switch (variant) {
            case 0: {
                if (!injected) { injected = true;
            // The entry-point cast differs per case, but each result is then cast to
            // FragmentComponentImpl to reach singletonComponent, so every case needs the same
            // component type.
            FragmentMarker2 hiltEntryPoint = (FragmentMarker2) generatedComponent();
            CameraMapFragment fragment = (CameraMapFragment) this;
            ApplicationComponentImpl2 appComp = ((FragmentComponentImpl) hiltEntryPoint).singletonComponent;
            fragment.speedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            fragment.domainStore = (DomainStore) appComp.domainStoreProvider.get();
            fragment.locationRepository = (LocationRepositoryImpl) appComp.locationRepository();
        } return; }
            case 1: {
                if (!injected) { injected = true;
            FragmentCallbacks hiltEntryPoint = (FragmentCallbacks) generatedComponent();
            MapsFragment fragment = (MapsFragment) this;
            ApplicationComponentImpl2 appComp = ((FragmentComponentImpl) hiltEntryPoint).singletonComponent;
            fragment.speedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            fragment.domainStore = (DomainStore) appComp.domainStoreProvider.get();
            fragment.ratingRepository = appComp.ratingRepository();
            // errorReporter here and errorreporter2 below each get their own new ErrorReporter, so they are
            // never the same object.
            fragment.errorReporter = new ErrorReporter();
            fragment.baseAdvertRepository = (BaseAdvertRepository) appComp.advertRepositoryProvider.get();
            fragment.advertDecisionChain = (AdvertDecisionChain) appComp.advertDecisionChainProvider.get();
            fragment.client = appComp.okHttpClient();
            fragment.imageRepository = (ImageRepository) appComp.imageRepositoryProvider.get();
            fragment.selectedLocationHandler = (SelectedLocationHandler) appComp.locationHandlerProvider.get();
            fragment.errorreporter2 = new ErrorReporter();
            // Takes the result of createLocationHandlerWrapper(), the same call that fills
            // analytics in the news case and dataUpdateObservable in the tablet case.
            fragment.facebookEventLogger = appComp.createLocationHandlerWrapper();
        } return; }
            case 2: {
                if (!injected) { injected = true;
            FragmentStateListener hiltEntryPoint = (FragmentStateListener) generatedComponent();
            NewsFragment fragment = (NewsFragment) this;
            ApplicationComponentImpl2 appComp = ((FragmentComponentImpl) hiltEntryPoint).singletonComponent;
            fragment.speedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            fragment.domainStore = (DomainStore) appComp.domainStoreProvider.get();
            fragment.locationHandler = (SelectedLocationHandler) appComp.locationHandlerProvider.get();
            // Repeats the provider call already made for speedMonitor, so both fields hold
            // whatever that provider returns on each get().
            fragment.networkSpeed = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            fragment.analytics = appComp.createLocationHandlerWrapper();
        } return; }
            default: {
                if (!injected) { injected = true;
            // Reached for any variant other than 0, 1 or 2, so a wrong variant shows up here as a
            // ClassCastException when this is cast to NewsTabletFragment.
            TabletCallbacks hiltEntryPoint = (TabletCallbacks) generatedComponent();
            NewsTabletFragment fragment = (NewsTabletFragment) this;
            ApplicationComponentImpl2 appComp = ((FragmentComponentImpl) hiltEntryPoint).singletonComponent;
            fragment.speedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            fragment.domainStore = (DomainStore) appComp.domainStoreProvider.get();
            fragment.selectedLocationHandler = (SelectedLocationHandler) appComp.locationHandlerProvider.get();
            // As in the news branch, networkSpeedMonitor is a second get() on the same provider as
            // speedMonitor.
            fragment.networkSpeedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            fragment.dataUpdateObservable = appComp.createLocationHandlerWrapper();
        } return; }
        }
    }

    @Override
    public final Object generatedComponent() {
        // All four cases run the same double-checked creation on the one shared manager field, so
        // the variant has no effect on the result; the lock is taken only while the field is still
        // null.
        switch (variant) {
            case 0: {
                if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // The manager is kept, but its generatedComponent() is called again on every request
        // rather than cached in this class.
        return this.generatedComponentManager.generatedComponent(); }
            case 1: {
                if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent(); }
            case 2: {
                if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent(); }
            default: {
                if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent(); }
        }
    }

    @Override
    public final Context getContext() {
        // Example for any case: before attach both contexts are null and the flag is false, so
        // null is returned; once attached the helper builds the wrapper and it is returned; after
        // detach it is still returned only if the flag was true, because the helper sees
        // componentManager already set.
        switch (variant) {
            case 0: {
                if (super.getContext() == null && !this.contextConfigured) { return null; }
            initComponentManagerCamera();
            return this.componentManager; }
            case 1: {
                if (super.getContext() == null && !this.contextConfigured) { return null; }
            initComponentManagerMaps();
            return this.componentManager; }
            case 2: {
                if (super.getContext() == null && !this.contextConfigured) { return null; }
            initComponentManagerNews();
            return this.componentManager; }
            default: {
                if (super.getContext() == null && !this.contextConfigured) { return null; }
            initComponentManagerNewsTablet();
            return this.componentManager; }
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every case wraps the base factory with Hilt's fragment factory, so view models requested
        // through the default factory can be Hilt-injected ones.
        switch (variant) {
            case 0: return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default: return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The order in each case matters: super.onAttach first supplies the base context the init
        // helper wraps, the check then compares any existing wrapper's activity, and inject() runs
        // last once the wrapper exists.
        switch (variant) {
            case 0: {
                super.onAttach(activity);
            // Passes on first attach because componentManager is null; throws
            // IllegalStateException when a stored wrapper belongs to another activity, as when a
            // kept instance is attached to a new one.
            dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initComponentManagerCamera();
            inject(); return; }
            case 1: {
                super.onAttach(activity);
            dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initComponentManagerMaps();
            inject(); return; }
            case 2: {
                super.onAttach(activity);
            dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initComponentManagerNews();
            inject(); return; }
            default: {
                super.onAttach(activity);
            dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initComponentManagerNewsTablet();
            inject(); return; }
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each case builds a fresh wrapper around the inflater instead of reusing
        // componentManager, so inflated views get a context bound to this fragment.
        switch (variant) {
            case 0: { LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); }
            case 1: { LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); }
            case 2: { LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); }
            default: { LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload this one is not final and has no different-activity check;
        // a subclass override that skips the super call also skips wrapper creation and injection.
        switch (variant) {
            case 0:
                super.onAttach(context);
                initComponentManagerCamera();
                inject();
                return;
            case 1:
                super.onAttach(context);
                initComponentManagerMaps();
                inject();
                return;
            case 2:
                super.onAttach(context);
                initComponentManagerNews();
                inject();
                return;
            default:
                super.onAttach(context);
                initComponentManagerNewsTablet();
                inject();
                return;
        }
    }
}
