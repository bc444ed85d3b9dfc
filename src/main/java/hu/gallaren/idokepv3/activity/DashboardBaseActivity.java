/*
 * Base activity that lazily builds one Hilt ActivityComponentManager per instance, exposes its
 * generated component and sends default ViewModel creation through Hilt's activity factory.
 * onCreate seeds the manager's SavedStateHandleHolder with the default creation extras when the
 * holder is invalid, and onDestroy clears it, so the holder is filled only between those two
 * callbacks.
 */
package hu.gallaren.idokepv3.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DashboardBaseActivity extends PermissionRequestActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DashboardBaseActivity() {
        // The cast means construction fails with a ClassCastException for any subclass other than
        // DashboardActivity.
        addOnContextAvailableListener(new androidx.appcompat.app.n((DashboardActivity) this, (byte) 2));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getComponentManager().getSavedStateHandleHolder().isInvalid()) {
            getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().getSavedStateHandleHolder().clear();
    }
}
