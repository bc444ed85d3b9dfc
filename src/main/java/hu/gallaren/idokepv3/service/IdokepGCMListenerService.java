package hu.gallaren.idokepv3.service;

import androidx.media3.extractor.metadata.scte35.f;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hu.gallaren.idokepv3.utils.PushNotifier;

/**
 * Receives the pushes: each message's data is shown by PushNotifier, and a new token queues a push
 * registration so the server learns it.
 */
public final class IdokepGCMListenerService extends FirebaseMessagingService {
    public final f deepLinkResolver = new f();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushNotifier.showPushNotification(message.getData(), this, deepLinkResolver);
    }

    @Override
    public void onNewToken(String token) {
        PushRegistrationSchedulerKt.enqueuePushRegistration(this);
    }
}
