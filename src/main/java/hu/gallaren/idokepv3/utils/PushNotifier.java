/*
 * Turns the data map of a push message into a system notification. It throttles pushes, reads the
 * type and checks the user's per-type switches. It strips quotes from the text fields and may
 * download a picture. Then it builds the notification, picks the screen a tap opens from the type
 * and URL, and posts it under one fixed id, so each new push replaces the last. The Glide request
 * is released at the end.
 */
package hu.gallaren.idokepv3.utils;

import dramerex.g8;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.activity.Launcher;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.service.IdokepGCMListenerService;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class PushNotifier {
    /**
     * Vibration timing in milliseconds: start at once, vibrate 250, pause 200, vibrate 250.
     */
    public static final long[] vibratePattern = {0, 250, 200, 250};

    /**
     * future.get blocks until the image download ends, so this must not run on the main thread.
     */
    public static void showPushNotification(Map<String, String> map, IdokepGCMListenerService idokepGCMListenerService, androidx.media3.extractor.metadata.scte35.f deepLinkResolver) {
        if (map.isEmpty()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        // Pushes arriving within two seconds of the previous one are dropped
        if (currentTimeMillis - preferences.mPrefs.getLong("last-notification", 0L) <= 2000) {
            return;
        }
        // The timestamp is saved before the type and opt-in checks, so even a push that is then
        // ignored restarts the two-second window.
        preferences.setLastNotification(System.currentTimeMillis());
        if (!map.containsKey("type") && !map.containsKey("morning_push")) {
            return;
        }
        int type;
        // morning_push takes precedence: a message with both keys is treated as type 8.
        if (map.containsKey("morning_push")) {
            type = 8;
        } else {
            String typeText = map.get("type");
            String typeDigits;
            // A "type" key mapped to null counts as type 1.
            if (typeText == null) {
                typeDigits = "1";
            } else {
                // Only the digits of the type value are kept
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < typeText.length(); index++) {
                    char character = typeText.charAt(index);
                    // '/' and ':' sit just below '0' and just above '9', so only digits pass; for
                    // example "\"7\"" gives "7".
                    if (character > '/' && character < ':') {
                        builder.append(character);
                    }
                }
                typeDigits = builder.toString();
            }
            // If no digits remain the string is empty and parseInt throws NumberFormatException; a
            // digit run too large for an int throws as well.
            type = Integer.parseInt(typeDigits);
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(idokepGCMListenerService);
        // Thunderstorm-nearby (7) and news (4) pushes show unless switched off (default true).
        // Morning pushes (8) show only when switched on (default false).
        if (type == 7 && !sharedPreferences.getBoolean(idokepGCMListenerService.getString(StringResources.key_push_thunderstorm_nearby), true)) {
            return;
        }
        if (type == 4 && !sharedPreferences.getBoolean(idokepGCMListenerService.getString(StringResources.key_push_news), true)) {
            return;
        }
        if (type == 8 && !sharedPreferences.getBoolean(idokepGCMListenerService.getString(StringResources.key_push_morning), false)) {
            return;
        }
        // Values wrapped in quotes are unwrapped
        String text = map.get("text");
        if (text != null && text.startsWith("\"") && text.endsWith("\"")) {
            text = g8.k(1, 1, text);
        }
        String url = map.get("url");
        if (url != null && url.startsWith("\"") && url.endsWith("\"")) {
            url = g8.k(1, 1, url);
        }
        String image = map.get("image");
        if (image != null && image.startsWith("\"") && image.endsWith("\"")) {
            image = g8.k(1, 1, image);
        }
        String description = map.get("description");
        if (description != null && description.startsWith("\"") && description.endsWith("\"")) {
            description = g8.k(1, 1, description);
        }
        Bitmap bitmap;
        // Kept so the Glide request can be cleared after the notification is handled.
        FutureTarget<Bitmap> future = null;
        if (!TextUtils.isEmpty(image)) {
            // Disk caching is off, so each push downloads its image again. A failed or interrupted
            // load leaves bitmap null and the notification stays text-only.
            future = Glide.with(IdokepApplication.instance).asBitmap().load(image).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
            try {
                bitmap = future.get();
            } catch (InterruptedException | ExecutionException e) {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Channels exist from API 26. Importance 4 is IMPORTANCE_HIGH and visibility 1 is public.
        // Creating an existing channel id again does not reset the user's settings for it.
        if (sdkInt >= 26) {
            NotificationManager notificationManager = (NotificationManager) idokepGCMListenerService.getSystemService("notification");
            NotificationChannel notificationChannel = new NotificationChannel("idokep_push_channel", idokepGCMListenerService.getString(StringResources.channel_push), 4);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(1);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(idokepGCMListenerService, "idokep_push_channel");
        // With a description, the title is the text and the body is the description. Without one,
        // the title is the app name and the body is the text, or empty if it is missing.
        notificationBuilder.setContentTitle(TextUtils.isEmpty(description) ? idokepGCMListenerService.getString(StringResources.idokep_app_name) : text == null ? "" : text);
        String content;
        if (TextUtils.isEmpty(description)) {
            content = text == null ? "" : text;
        } else {
            content = description;
        }
        notificationBuilder.setContentText(content);
        notificationBuilder.setSmallIcon(DrawableResources.ic_stat_idokep_arculat_logo_large_negativ);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(idokepGCMListenerService.getResources(), DrawableResources.ic_idokep));
        notificationBuilder.setVibrate(vibratePattern);
        // 5 is DEFAULT_SOUND plus DEFAULT_LIGHTS (1 + 4), so vibration comes only from the
        // explicit pattern.
        notificationBuilder.setDefaults(5);
        notificationBuilder.setAutoCancel(true);
        // A picture takes precedence over the long-text style, since only one style can be set.
        if (bitmap != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        } else if (!TextUtils.isEmpty(description)) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));
        }
        Intent intent;
        // For type 1 without a url, tab 0 opens. A url the resolver maps to a NavigationEvent
        // opens DashboardActivity with that event. Any other url opens tab 0 with the raw url as
        // an extra.
        if (type == 1) {
            if (TextUtils.isEmpty(url)) {
                intent = Launcher.createIntentForTab(idokepGCMListenerService, 0, "s-notification");
            } else {
                Uri uri = Uri.parse(url);
                NavigationEvent navigationEvent = deepLinkResolver.resolve(uri);
                if (navigationEvent == null) {
                    intent = Launcher.createIntentForTab(idokepGCMListenerService, 0, "s-notification");
                    intent.putExtra("from-notification-url", url);
                } else {
                    int noTabHost = DashboardActivity.NO_TAB_HOST;
                    intent = new Intent(idokepGCMListenerService, DashboardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("deep_link_data", navigationEvent);
                    intent.putExtra("deep_link_data", bundle);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the
                    // dashboard starts in a fresh task.
                    intent.setFlags(268468224);
                }
            }
        } else if (type == 2 || type == 3) {
            intent = Launcher.createIntentForTab(idokepGCMListenerService, 1, "s-notification");
        } else if (type == 4) {
            intent = Launcher.createIntentForTab(idokepGCMListenerService, 3, "s-notification");
        } else if (type != 5) {
            intent = Launcher.createIntentForTab(idokepGCMListenerService, 0, "s-notification");
        } else {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + idokepGCMListenerService.getPackageName()));
        }
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(intent);
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE, since API 31 needs a mutability flag.
        // Older versions use FLAG_UPDATE_CURRENT (134217728) alone.
        int flags = sdkInt >= 31 ? 201326592 : 134217728;
        if (!intents.isEmpty()) {
            Intent[] intentArray = intents.toArray(new Intent[0]);
            // 268484608 adds NEW_TASK, CLEAR_TASK and TASK_ON_HOME to the first intent, so the tap
            // starts a new task above the home screen.
            intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
            // Request code 1011 is fixed, so with FLAG_UPDATE_CURRENT each push overwrites the
            // extras of the previous pending intent.
            notificationBuilder.setContentIntent(PendingIntent.getActivities(idokepGCMListenerService, 1011, intentArray, flags, null));
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(idokepGCMListenerService);
            // With notifications disabled nothing is posted, but the throttle timestamp has
            // already been updated.
            if (notificationManagerCompat.areNotificationsEnabled()) {
                notificationManagerCompat.notify(1, notificationBuilder.build());
            }
        } else {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        // Clears the Glide request after the notification has been posted or skipped.
        if (future != null) {
            Glide.with(IdokepApplication.instance).clear(future);
        }
    }
}
