/*
 * Start-up entry point: it records the launch, routes to the wizard, the splash advert or the
 * dashboard, starts background jobs and then finishes itself. onCreate reads the intent-source
 * extra written by createIntentWithEvent, so a widget or notification launch sends a
 * source-specific rating in addition to the general one. Routing depends on the wizard_ready
 * preference and on the advert decision chain, and the launching intent's extras are passed on
 * where possible. Background jobs run in GlobalScope, so they keep going after this activity
 * finishes.
 */
package hu.gallaren.idokepv3.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.gestures.e1;
import androidx.lifecycle.ViewModelProvider;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.AdvertSyncLambda;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.camera.SourceRepository;
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository;
import hu.gallaren.idokep.data.repository.cognition.mapper.MapperSuspendLambda;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.user.model.LoggedIn;
import hu.gallaren.idokepv3.ads.InterstitialAdManager;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.databinding.ActivityBinding;
import hu.gallaren.idokepv3.event.NavigationEvent;


public class Launcher extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public RatingRepository ratingRepository;
    public UserRepository userRepository;
    public com.google.android.material.snackbar.d snackbar;
    public CognitionRepository cognitionRepository;
    public SourceRepository cameraRepository;
    public AdvertDecisionChain advertDecisionChain;
    public BaseAdvertRepository advertRepository;

    public ActivityBinding binding;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;
    public final Object componentLock;
    public boolean injected;

    public Launcher() {
        this.componentLock = new Object();
        this.injected = false;
        // Attached in the constructor so that it is in place before the platform onCreate sends
        // context-available callbacks.
        this.addOnContextAvailableListener(new androidx.appcompat.app.n(this, (byte) 5));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field and the inner null check under componentLock keep the manager to a single
     * instance.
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
        this.injectOnCreate(savedInstanceState);

        kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
        // GlobalScope is tied to no lifecycle, so this coroutine keeps running after finish() at
        // the end of onCreate.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new e1(binding, null, (byte) 9));

        // The returned instance is discarded; only the call itself matters here.
        InterstitialAdManager.getInstance();

        IdokepPreferences.INSTANCE.incrementMorningPushPromo();

        if (org.greenrobot.eventbus.g.W()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Bundle i = this.getIntent().getExtras();
        String intentSource = null;
        if (i != null) {
            intentSource = i.getString("intent-source");
        }

        // Putting the constant first keeps a missing extra (null) from throwing. A widget launch
        // sends the widget rating and then the general one, two events in all.
        if ("s-widget".equals(intentSource)) {
            RatingRepository.sendRating(ratingRepository, "app indítása widgetről", 1);
        } else if ("s-notification".equals(intentSource)) {
            RatingRepository.sendRating(ratingRepository, "app indítása értesítésről", 1);
        }

        RatingRepository.sendRating(ratingRepository, "app indítása", 1);

        // Every launch records its start time and resets the per-session map counter to 0.
        IdokepPreferences.INSTANCE.setAppStartTimestamp(System.currentTimeMillis());
        IdokepPreferences.INSTANCE.setMapsOpenedInSession(0);

        // wizard_ready defaults to false, so a fresh install always opens FirstWizardActivity
        // first.
        if (IdokepPreferences.INSTANCE.mPrefs.getBoolean("wizard_ready", false)) {
            if (advertDecisionChain.decide(AdvertType.SPLASH)) {
                Intent intent = new Intent(this, SplashAdActivity.class);
                 // The extras are copied so that the splash screen can pass them on to the
                 // dashboard. A RuntimeException while copying is swallowed, and the splash screen
                 // then starts without them.
                 if(this.getIntent().getExtras() != null && !this.getIntent().getExtras().isEmpty()) {
                     try {
                         intent.putExtras(this.getIntent().getExtras());
                     } catch (RuntimeException ignored) { }
                 }
                startActivity(intent);
            } else {
                // If reading or copying the extras throws, the dashboard opens with a plain intent
                // instead, so the launch still goes through.
                try {
                    if (this.getIntent().getExtras() != null && !this.getIntent().getExtras().isEmpty()) {
                        this.startActivity(DashboardActivity.createIntent(this).putExtras(this.getIntent().getExtras()));
                    } else {
                        this.startActivity(DashboardActivity.createIntent(this));
                    }
                } catch (RuntimeException ignored) {
                    this.startActivity(DashboardActivity.createIntent(this));
                }
            }
        } else {
            startActivity(new Intent(this, FirstWizardActivity.class));
        }

        // The advert sync runs on every launch, after the routing intent has been sent.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AdvertSyncLambda(advertRepository, null, (byte) 1));

        // The blocking check runs only for logged-in users
        boolean checked = false;
        // runBlocking holds the main thread until the block returns. An interrupt is rethrown as
        // IllegalStateException, which aborts the rest of onCreate.
        if (userRepository.isLoggedIn()) {
            try {
                // Whether the next ad check is due (the ad handler preferences' next-ad-check time).
                checked = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        hu.gallaren.idokep.data.repository.advertising.AdPreferenceLambdaKt.adHandlerConsentBlock(snackbar));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (checked) {
            // Only reached for a logged-in user, because checked stays false otherwise.
            LoggedIn user = userRepository.getUser();

            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, 
                    (kotlin.jvm.functions.Function2) new androidx.compose.foundation.b(cognitionRepository, user.getUserName(), null, (byte) 28));
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, 
                    (kotlin.jvm.functions.Function2) new MapperSuspendLambda(cameraRepository, user.getUserName(), null, (byte) 6));
        }

        // No enter or exit animation, so the hand-off to the next screen shows no transition.
        this.overridePendingTransition(0, 0);
        // Launcher finishes itself, so pressing back on the next screen does not return here.
        this.finish();
    }

    public static PendingIntent createWidgetPendingIntent(final Context context) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent.
        // FLAG_UPDATE_CURRENT lets a later call replace the extras of an existing pending intent
        // with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The s-widget source is the value onCreate matches to send the widget rating; no
        // navigation event is attached.
        return PendingIntent.getActivity(context, 0, Launcher.createIntentWithEvent(context, null, "s-widget"), flags);
    }

    public static Intent createIntentForTab(Context context, int tabId, String intentSource) {
        Intent intent = createIntentWithEvent(context, new NavigationEvent(tabId), intentSource);
        return intent;
    }

    public static Intent createIntentWithEvent(Context context, NavigationEvent navigationEvent,  String intentSource) {
        Intent intent = new Intent(context, Launcher.class);
        intent.putExtra("intent-source", intentSource);
        intent.putExtra("tab-host", navigationEvent);
        // NEW_TASK allows starting from a non-activity context such as a widget, and CLEAR_TASK
        // drops the existing task so that Launcher becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().getSavedStateHandleHolder().clear();
    }

    /**
     * Runs the platform onCreate first, then fills the saved-state holder with the default
     * creation extras only when the holder is not yet valid.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getComponentManager().getSavedStateHandleHolder().isInvalid()) {
            getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
