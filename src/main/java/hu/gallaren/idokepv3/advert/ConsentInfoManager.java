/*
 * Runs the ad consent check. startConsentInfoCheck asks the User Messaging Platform for fresh
 * consent status, and on success the library calls back into handleConsentInfoUpdated. That
 * handler stores whether ads may be requested, initializes ads when they are allowed, and loads
 * the consent form when one is available. Both steps use the shared ConsentInformation field, so
 * startConsentInfoCheck must run before any update callback. Dependencies come from a Hilt entry
 * point resolved against the application instance. Update and form failures go to static handlers
 * that do nothing.
 */
package hu.gallaren.idokepv3.advert;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import hu.gallaren.idokep.common.analytics.AnalyticsTracker;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ads.AdsInitializer;
import hu.gallaren.idokepv3.utils.ErrorReporter;


public class ConsentInfoManager {

    private final ErrorReporter crashlyticsLogger;
    private final AnalyticsTracker analyticsLogger;
    private final IdokepPreferences preferences;
    private final SharedPreferences defaultSharedPreferences;
    private ConsentInformation consentInformation;

    /**
     * Gets its dependencies from the application singleton, so IdokepApplication.instance must be
     * set before any instance is built.
     */
    public ConsentInfoManager() {
        final StaticMapHandlerEntryPoint entryPoint =
                (StaticMapHandlerEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, StaticMapHandlerEntryPoint.class);
        this.crashlyticsLogger = entryPoint.crashlyticsLogger();
        this.analyticsLogger = entryPoint.analyticsLogger();
        this.preferences = entryPoint.preferences();
        this.defaultSharedPreferences = entryPoint.defaultPreferences();
    }

    private static void handleLoadFormFailure(FormError loadError) {
        // Intentionally empty.
    }

    public static void onLoadFormFailure(FormError loadError) {
        handleLoadFormFailure(loadError);
    }

    private static void handleConsentInfoUpdateFailure(FormError requestConsentError) {
        // Intentionally empty.
    }

    /**
     * Passed as the failure callback in startConsentInfoCheck. When the update fails, no
     * preference is written and ads are not initialized.
     */
    public static void onConsentInfoUpdateFailure(FormError requestConsentError) {
        handleConsentInfoUpdateFailure(requestConsentError);
    }

    public void loadForm(Activity activity) {
        NoOpConsentCallback callback = new NoOpConsentCallback();
        // The form is shown only when consent still needs it; otherwise the callback gets no error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);

    }

    /**
     * Static, so the success lambda can pass the manager in explicitly and reach its private
     * handler.
     */
    public static void onConsentInfoUpdated(ConsentInfoManager manager, Activity activity) {
        manager.handleConsentInfoUpdated(activity);
    }

    /**
     * Reads canRequestAds from the state fetched by startConsentInfoCheck. Ads are initialized
     * only when it is true. The value is written to IdokepPreferences.INSTANCE and to the injected
     * preferences, and passed to the error reporter, whether it is true or false.
     */
    private void handleConsentInfoUpdated(Activity activity) {
        boolean canRequestAds = this.consentInformation.canRequestAds();
        IdokepPreferences.INSTANCE.setCanShowPersonalizedAd(canRequestAds);
        if (canRequestAds) {
            AdsInitializer.initialize(IdokepApplication.instance);
        }

        preferences.setCanShowPersonalizedAd(canRequestAds);
        crashlyticsLogger.setCanRequestAds(canRequestAds);
        analyticsLogger.getClass();

        if (consentInformation.isConsentFormAvailable()) {
            this.loadForm(activity);
        }
    }

    public void startConsentInfoCheck(Activity activity) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setAdMobAppId("ca-app-pub-0000000000000000~0000000000").build();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Returns at once; one of the two callbacks runs later, when the library reports the
        // result.
        this.consentInformation.requestConsentInfoUpdate(activity, params, () -> onConsentInfoUpdated(this, activity),
                ConsentInfoManager::onConsentInfoUpdateFailure);
    }

    public interface StaticMapHandlerEntryPoint {

        ErrorReporter crashlyticsLogger();

        AnalyticsTracker analyticsLogger();

        IdokepPreferences preferences();

        SharedPreferences defaultPreferences();
    }
}
