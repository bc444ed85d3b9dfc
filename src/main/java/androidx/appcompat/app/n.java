/*
 * Fills an activity's dependency fields once its context is available, taking each one from the
 * application-scoped component that sits behind the activity's generated component. The kind byte
 * picks which activity type a is cast to and which fields are set. Each activity's injected flag
 * lets the work happen only once per activity, even if the listener fires again. Until this runs,
 * the activity's injected fields stay unset.
 */
package androidx.appcompat.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ActivityComponentImpl;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.activity.CustomIntertistialAdActivity;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.activity.DeeplinkActivity;
import hu.gallaren.idokepv3.activity.FirstWizardActivity;
import hu.gallaren.idokepv3.activity.Launcher;
import hu.gallaren.idokepv3.activity.SplashAdActivity;
import hu.gallaren.idokepv3.activity.UserHandlerActivity;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.utils.ErrorReporter;

/**
 * Listener that each Hilt activity registers in its constructor. When the activity first gets
 * its context, the fields are injected once from the activity component. The kind byte names the
 * activity: 1 interstitial advert, 2 dashboard, 3 deep link, 4 first-run wizard, 5 launcher,
 * 6 splash advert, 7 user handler.
 */
public final class n implements OnContextAvailableListener {
    /**
     * The activity being injected; each case casts it to the type its kind names, so a kind that
     * does not match the activity throws ClassCastException at the cast.
     */
    public final Object a;
    public final byte b;

    public n(Object activity, byte kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Kinds 1 to 6 have their own case; every other value, 7 included, reaches the default
        // branch and is treated as a UserHandlerActivity.
        switch (b) {
            case 1: {
                CustomIntertistialAdActivity activity = (CustomIntertistialAdActivity) a;
                // The flag is set before the fields are assigned, so a repeated callback for the
                // same activity leaves the fields that were already set alone.
                if (!activity.injected) {
                    activity.injected = true;
                    // The singletonComponent of the activity component holds the providers; a
                    // provider's get() and the component's accessor methods are the two ways each
                    // field is filled.
                    ApplicationComponentImpl2 component = ((ActivityComponentImpl) activity.generatedComponent()).singletonComponent;
                    activity.mediaPlayer = component.advertHelper();
                    activity.advertRepository = (BaseAdvertRepository) component.advertRepositoryProvider.get();
                }
                return;
            }
            case 2: {
                DashboardActivity activity = (DashboardActivity) a;
                if (!activity.injected) {
                    activity.injected = true;
                    ApplicationComponentImpl2 component = ((ActivityComponentImpl) activity.generatedComponent()).singletonComponent;
                    activity.ratingRepository = component.ratingRepository();
                    // ErrorReporter is built here with new rather than taken from the component,
                    // so each dashboard instance gets its own reporter.
                    activity.errorReporter = new ErrorReporter();
                    activity.userRepository = (UserRepository) component.userRepositoryProvider.get();
                    activity.storedLocationRepository = (StoredLocationRepository) component.storedLocationRepository();
                    activity.advertRepository = (BaseAdvertRepository) component.advertRepositoryProvider.get();
                    activity.adDecisionChain = (AdvertDecisionChain) component.advertDecisionChainProvider.get();
                    activity.locationRepository = (LocationRepositoryImpl) component.locationRepository();
                    activity.selectedLocationHandler = component.selectedLocationHandler();
                }
                return;
            }
            case 3: {
                DeeplinkActivity activity = (DeeplinkActivity) a;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.generatedComponent();
                    // The deep-link handler is constructed directly here, not taken from the
                    // component.
                    activity.deeplinkHandler = new androidx.media3.extractor.metadata.scte35.f();
                }
                return;
            }
            case 4: {
                FirstWizardActivity activity = (FirstWizardActivity) a;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.generatedComponent();
                }
                return;
            }
            case 5: {
                Launcher activity = (Launcher) a;
                if (!activity.injected) {
                    activity.injected = true;
                    ApplicationComponentImpl2 component = ((ActivityComponentImpl) activity.generatedComponent()).singletonComponent;
                    activity.ratingRepository = component.ratingRepository();
                    activity.userRepository = (UserRepository) component.userRepositoryProvider.get();
                    // Launcher's field named snackbar receives the component's
                    // adAvailabilityRepository, cast to snackbar.d.
                    activity.snackbar = (com.google.android.material.snackbar.d) component.adAvailabilityRepository();
                    activity.cognitionRepository = component.cognitionRepository();
                    activity.cameraRepository = component.temperatureStationRepository();
                    activity.advertDecisionChain = (AdvertDecisionChain) component.advertDecisionChainProvider.get();
                    activity.advertRepository = (BaseAdvertRepository) component.advertRepositoryProvider.get();
                    // The launcher's binding also comes from the singleton component, so it is set
                    // in the same injection pass as the repositories.
                    activity.binding = component.activityBinding();
                }
                return;
            }
            case 6: {
                SplashAdActivity activity = (SplashAdActivity) a;
                if (!activity.injected) {
                    activity.injected = true;
                    ApplicationComponentImpl2 component = ((ActivityComponentImpl) activity.generatedComponent()).singletonComponent;
                    // The splash advert receives the same two dependencies as the interstitial in
                    // case 1, and from the same sources.
                    activity.mediaPlayer = component.advertHelper();
                    activity.advertRepository = (BaseAdvertRepository) component.advertRepositoryProvider.get();
                }
                return;
            }
            default: {
                UserHandlerActivity activity = (UserHandlerActivity) a;
                if (!activity.injected) {
                    activity.injected = true;
                    ApplicationComponentImpl2 component = ((ActivityComponentImpl) activity.generatedComponent()).singletonComponent;
                    // The user handler only needs the stored-location repository; no other field
                    // is injected for it.
                    activity.storedLocationRepository = (StoredLocationRepository) component.storedLocationRepository();
                }
            }
        }
    }
}
