/*
 * Shows a splash image advert for three seconds before the dashboard. Launcher starts it with the
 * launching intent's extras, and launchDashboard forwards those extras to the dashboard. onCreate
 * fetches the advert and opens the dashboard at once if there is none. Otherwise it binds the
 * image and the click listeners and posts message 1 to a handler built on this activity after 3000
 * ms. started is true only between onStart and onStop.
 */
package hu.gallaren.idokepv3.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.google.protobuf.j0;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.view.ProgressImageView;

public class SplashAdActivity extends PermissionRequestActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public j0 binding;
    public androidx.appcompat.app.h handler;
    public NormalImageAdvert splashAd;
    public boolean started;
    public com.google.android.exoplayer2.h mediaPlayer;

    public static final int DEFAULT_VALUE = 0;
    public BaseAdvertRepository advertRepository;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SplashAdActivity() {
        // Attached in the constructor so that it is in place before the platform onCreate sends
        // context-available callbacks.
        addOnContextAvailableListener(new androidx.appcompat.app.n(this, (byte) 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);

        handler = new androidx.appcompat.app.h(this);

        // The repository result is cast to NormalImageAdvert; null means there is nothing to show.
        splashAd = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.SPLASH);
        if (splashAd == null) {
            // With no advert, the dashboard opens directly and the layout is never inflated.
            launchDashboard();
            this.finish();
            return;
        }

        binding = j0.e(getLayoutInflater());
        setContentView(binding.getRoot());

        String av = splashAd.av;
        if (av != null && !av.isEmpty()) {
            mediaPlayer.p(av);
        }

        String av2 = splashAd.av2;
        if (av2 != null && !av2.isEmpty()) {
            mediaPlayer.p(av2);
        }

        ((ProgressImageView) binding.d_2).setImageURI(splashAd.advertUrl);
        ((ProgressImageView) binding.d_2).setOnClickListener(new SplashAdClickListener(this, (byte) 0));
        ((ImageView) binding.c).setOnClickListener(new SplashAdClickListener(this, (byte) 1));

        // The delay is fixed at 3000 ms here and does not depend on any field of the advert.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    public final void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the saved-state holder that injectOnCreate filled.
        getComponentManager().getSavedStateHandleHolder().clear();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The volatile field and the inner null check under componentLock make sure only one manager
     * is built, even if two threads race here.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (hiltManager == null) {
            synchronized (componentLock) {
                if (hiltManager == null) {
                    hiltManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return hiltManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

    /**
     * Forwards the launching intent's extras to the dashboard; an empty bundle counts as no
     * extras. If reading or copying them throws a RuntimeException, the dashboard starts with a
     * plain intent instead.
     */
    public final void launchDashboard() {
        try {
            if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty()) {
                startActivity(DashboardActivity.createIntent(this).putExtras(getIntent().getExtras()));
            } else {
                startActivity(DashboardActivity.createIntent(this));
            }
        } catch (RuntimeException ignore) {
            startActivity(DashboardActivity.createIntent(this));
        }
    }

}
