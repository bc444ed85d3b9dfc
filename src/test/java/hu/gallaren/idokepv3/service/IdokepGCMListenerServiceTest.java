package hu.gallaren.idokepv3.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import hu.gallaren.idokepv3.IdokepApplication;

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
}
