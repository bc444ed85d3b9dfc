package hu.gallaren.idokepv3.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A push message becomes a notification on the push channel; a new token is registered with the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdokepApplication.class, shadows = IdokepGCMListenerServiceTest.TokenService.class)
public class IdokepGCMListenerServiceTest {
    /**
     * Started once for the whole class as a class rule; the first test reads registrations back
     * from its android_push/ endpoint.
     */
    @ClassRule public static final AppServerRule server = new AppServerRule();
    /**
     * The same value is returned as the device's token, sent in the NEW_TOKEN intent and used as
     * device_id in the lookup, so the final JSON check ties all three together.
     */
    static final String TOKEN = "test-device-token:APA91b-0001";

    /** Play services' token service, which FirebaseMessaging asks through GmsRpc for this app's token: the test's own token. */
    @Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
    public static class TokenService {
        /**
         * Replaces getToken for every GmsRpc instance; the already-completed Task lets callers
         * that await it get the token without waiting.
         */
        @Implementation
        protected Task<String> getToken() {
            return Tasks.forResult(TOKEN);
        }
    }

    /**
     * Clears the singleton that initializeTestWorkManager installs, so later tests in the same
     * process do not reuse this test's WorkManager.
     */
    @After
    public void dropTestWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServerForTheUsersPlace() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        // Robolectric runs no job scheduler: the test WorkManager runs the app's work with the app's own configuration.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        // The lambda is the suspend block and its second argument is the continuation passed to
        // login, so this call returns only after login completes; "demo" then shows up as
        // user_name in the registration.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("demo", "demo1234", done));

        // Firebase hands the manifest's messaging service the new token as a NEW_TOKEN event
        IdokepGCMListenerService service = Robolectric.buildService(IdokepGCMListenerService.class).create().get();
        // Delivering the event this way makes the service enqueue registration work tagged with
        // PushRegistrationWorker's class name, which the next line looks up.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", TOKEN));
        // get(0) throws if no such work was enqueued, so a missing enqueue fails here rather than
        // in the polling loop.
        WorkInfo run = WorkManager.getInstance(app).getWorkInfosByTag(PushRegistrationWorker.class.getName()).get().get(0);
        // Without this the work would stay ENQUEUED and the loop below would run its full length.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(run.getId()); // the network it waits for is up
        // Polls at most 240 times, 250 ms apart, which gives about 60 s. Each round idles the main
        // looper so main-thread callbacks can run, then fetches a fresh WorkInfo because the old
        // one is a snapshot.
        for (int i = 0; i < 240 && !run.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(250);
            run = WorkManager.getInstance(app).getWorkInfoById(run.getId()).get();
        }
        // If the loop timed out, the state is still ENQUEUED or RUNNING and the test fails here.
        assertEquals(WorkInfo.State.SUCCEEDED, run.getState());

        String registered = new String(new URL(server.baseUrl + "android_push/?device_id=" + TOKEN).openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        // This is an exact string comparison, so field order and spacing in the server's response
        // matter as well as the values.
        assertEquals("{\"device\":{\"device_id\":\"" + TOKEN + "\",\"user_name\":\"demo\",\"city\":\"Budapest\",\"type\":\"fcm\","
                + "\"device_type\":\"google\"}}", registered);
    }

    @Test
    public void aNewsPushIsShownAsANotification() {
        IdokepGCMListenerService service = Robolectric.setupService(IdokepGCMListenerService.class);
        Bundle data = new Bundle();
        // Marks the push with type "4"; the next lines supply a title with surrounding quotes and
        // a body text.
        data.putString("type", "4");
        data.putString("text", "\"Storm warning\"");
        data.putString("description", "Strong wind this evening");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns null when nothing was posted under id 1, which makes the checks
        // below throw.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("idokep_push_channel", shown.getChannelId());
        // The quotes around the pushed text are expected to be gone from the shown title.
        assertEquals("Storm warning", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Strong wind this evening", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushesTurnedOffOrWithinTwoSecondsOfTheLastAreNotShown() {
        IdokepGCMListenerService service = Robolectric.setupService(IdokepGCMListenerService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // commit() writes synchronously, so the next push already sees news pushes turned off.
        PreferenceManager.getDefaultSharedPreferences(service).edit()
                .putBoolean(service.getString(StringResources.key_push_news), false).commit();
        service.onMessageReceived(new RemoteMessage(push("type", "4")));
        assertEquals(0, shadowOf(manager).size());

        // morning pushes are off unless turned on; the throttle window counts every push
        IdokepPreferences.INSTANCE.setLastNotification(0L);
        // The last-notification time was reset first, so only the morning setting can suppress
        // this push.
        service.onMessageReceived(new RemoteMessage(push("morning_push", "1")));
        assertEquals(0, shadowOf(manager).size());

        // The morning push just before restarted the two-second window, so this type 2 push is
        // dropped.
        service.onMessageReceived(new RemoteMessage(push("type", "2")));
        assertEquals(0, shadowOf(manager).size());
        // Setting the time back to 0 puts the next push outside the window, and it is shown.
        IdokepPreferences.INSTANCE.setLastNotification(0L);
        service.onMessageReceived(new RemoteMessage(push("type", "2")));
        assertEquals(1, shadowOf(manager).size());
    }

    /**
     * Every push carries "Hello" as its text; the one key and value given choose what kind of push
     * it is.
     */
    private static Bundle push(String key, String value) {
        Bundle data = new Bundle();
        data.putString(key, value);
        data.putString("text", "Hello");
        return data;
    }
}
