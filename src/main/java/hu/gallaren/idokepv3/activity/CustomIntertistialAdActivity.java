/*
 * Shows a full-screen interstitial advert from the advert repository, then hands over to the
 * screen the user was heading to. A caller builds the launching intent with createIntent, which
 * stores the target intent in the static pendingAdIntent. onCreate fetches the advert, binds the
 * image and the click listeners, and posts a delayed message to a handler built on this activity.
 * redirectToLauncher starts the stored intent, or Launcher when none is stored. The lifecycle
 * callbacks keep the started flag, and the component manager is shared by the injection and
 * view-model methods.
 */
package hu.gallaren.idokepv3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.protobuf.j0;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.DefaultAdvert;
import hu.gallaren.idokepv3.view.ProgressImageView;

public class CustomIntertistialAdActivity extends PermissionRequestActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Static, so it outlives any single activity instance; createIntent sets it and
     * redirectToLauncher reads it.
     */
    public static Intent pendingAdIntent;
    public DefaultAdvert interstitialAd;
    public com.google.android.exoplayer2.h mediaPlayer;
    public BaseAdvertRepository advertRepository;
    public j0 binding;
    public boolean started;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;
    /**
     * Guards the lazy creation of hiltManager in getComponentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CustomIntertistialAdActivity() {
        // Attached in the constructor so that the listener is in place before the platform
        // onCreate sends context-available callbacks.
        addOnContextAvailableListener(new androidx.appcompat.app.n(this, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        interstitialAd = (DefaultAdvert) advertRepository.fetchAdvert(AdvertType.INTERTISTIAL);

        Handler h = new androidx.appcompat.app.h(this);

        // With no advert to show, the activity goes straight to the stored target and never
        // inflates its layout.
        if (interstitialAd == null) {
            redirectToLauncher();
            finish();
            return;
        }

        binding = j0.e(getLayoutInflater());
        setContentView(binding.getRoot());

        String av = interstitialAd.id;
        if (av != null && !av.isEmpty()) {
            mediaPlayer.p(av);
        }

        String av2 = interstitialAd.imageUrl;
        if (av2 != null && !av2.isEmpty()) {
            mediaPlayer.p(av2);
        }

        ((ProgressImageView) binding.d_2).setImageURI(interstitialAd.label);
        ((ProgressImageView) binding.d_2).setOnClickListener(new InterstitialClickListener(this, (byte) 0));
        ((ImageView) binding.c).setOnClickListener(new InterstitialClickListener(this, (byte) 1));

        // Falls back to 7 seconds when the ad sets no display time
        long adLength = 7000L;
        // The weight counts seconds, so a weight of 5 gives a delay of 5 * 1000 = 5000 ms.
        if (interstitialAd != null && interstitialAd.weight != 0) {
            adLength = interstitialAd.weight * 1000L;
        }

        // Message 1 reaches the handler after adLength milliseconds, for example 7000 ms when the
        // advert has a weight of 0.
        h.sendEmptyMessageDelayed(1, adLength);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // True only between onStart and onStop.
        started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked lazy creation. The volatile field lets another thread see the finished
     * manager without taking the lock. The inner null check stops two threads that both passed the
     * outer check from each building a manager.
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
    public final void onDestroy() {
        super.onDestroy();
        // Clears the saved-state holder that injectOnCreate filled, once the activity is
        // destroyed.
        getComponentManager().getSavedStateHandleHolder().clear();
    }

    /**
     * The platform onCreate runs first, then the saved-state holder of the component manager is set up. onCreate reads
     * advertRepository only after this call.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getComponentManager().getSavedStateHandleHolder().isInvalid()) {

            getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());

        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory in the Hilt activity factory so that view models
        // created here can receive their dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The target intent is tagged with ad_from and kept in the static field. The returned intent,
     * tagged with ad_start, opens this activity, which moves on to the target afterwards.
     */
    public static Intent createIntent(FragmentActivity context, Intent from) {
        pendingAdIntent = from;
        from.putExtra("ad_from", true);

        Intent i = new Intent(context, CustomIntertistialAdActivity.class);
        i.putExtra("ad_start", true);
        return i;
    }

    public final void redirectToLauncher() {
        if (pendingAdIntent == null) {
            startActivity(new Intent(this, Launcher.class));
        } else {
            startActivity(pendingAdIntent);
        }
        this.finish();
    }
}
