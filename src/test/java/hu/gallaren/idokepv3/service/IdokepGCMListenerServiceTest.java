package hu.gallaren.idokepv3.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A push message becomes a notification on the push channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdokepApplication.class)
public class IdokepGCMListenerServiceTest {

    @Test
    public void aNewsPushIsShownAsANotification() {
        IdokepGCMListenerService service = Robolectric.setupService(IdokepGCMListenerService.class);
        Bundle data = new Bundle();
        data.putString("type", "4");
        data.putString("text", "\"Storm warning\"");
        data.putString("description", "Strong wind this evening");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) ApplicationProvider.<Context>getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("idokep_push_channel", shown.getChannelId());
        assertEquals("Storm warning", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Strong wind this evening", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushesTurnedOffOrWithinTwoSecondsOfTheLastAreNotShown() {
        IdokepGCMListenerService service = Robolectric.setupService(IdokepGCMListenerService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        PreferenceManager.getDefaultSharedPreferences(service).edit()
                .putBoolean(service.getString(StringResources.key_push_news), false).commit();
        service.onMessageReceived(new RemoteMessage(push("type", "4")));
        assertEquals(0, shadowOf(manager).size());

        // morning pushes are off unless turned on; the throttle window counts every push
        IdokepPreferences.INSTANCE.setLastNotification(0L);
        service.onMessageReceived(new RemoteMessage(push("morning_push", "1")));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage(push("type", "2")));
        assertEquals(0, shadowOf(manager).size());
        IdokepPreferences.INSTANCE.setLastNotification(0L);
        service.onMessageReceived(new RemoteMessage(push("type", "2")));
        assertEquals(1, shadowOf(manager).size());
    }

    private static Bundle push(String key, String value) {
        Bundle data = new Bundle();
        data.putString(key, value);
        data.putString("text", "Hello");
        return data;
    }
}
