/*
 * Entry activity that hands its work to a coroutine launched in its lifecycle scope, so the work
 * is cancelled when the activity is destroyed. Its component manager is created lazily under a
 * lock. Its saved-state holder is filled in injectOnCreate and cleared in onDestroy.
 */
package hu.gallaren.idokepv3.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.gestures.e1;
import androidx.lifecycle.ViewModelProvider;

public final class DeeplinkActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public static final ActivityUtils Companion = new ActivityUtils();

    public androidx.media3.extractor.metadata.scte35.f deeplinkHandler;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DeeplinkActivity() {
        // Attached in the constructor so that it is in place before the platform onCreate sends
        // context-available callbacks.
        addOnContextAvailableListener(new androidx.appcompat.app.n(this, (byte) 3));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field and the inner null check under componentLock make sure only one manager
     * is built, even if two threads race here.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.hiltManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltManager == null) {
                    this.hiltManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.hiltManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        // Runs after injectOnCreate. The empty context keeps the lifecycle scope's own dispatcher,
        // and CoroutineStart.DEFAULT schedules the block at once with this activity passed in.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new e1(this, null, (byte) 15));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the saved-state holder that injectOnCreate filled.
        getComponentManager().getSavedStateHandleHolder().clear();
    }

    /**
     * The platform onCreate runs first, then the saved-state holder of the component manager is set up.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getComponentManager().getSavedStateHandleHolder().isInvalid()) {
            getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
