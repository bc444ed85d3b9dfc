/*
 * Turns incoming cloud push messages into one status-bar notification. A message is shown only if
 * it has extras, is a plain message, arrives more than 2000 ms after the previous accepted one and
 * is not muted by the user's settings. The acceptance time is kept in a private preferences file
 * opened in onCreate. The message's numeric type picks the screen that a tap opens, with the
 * launcher as back-stack parent, and the delivering receiver's wake lock is released once
 * processing ends.
 */
package hu.gallaren.idokep2.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import hu.gallaren.idokep2.Launcher;
import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.MapActivity;

import unnamed.MapLayer;

public class GCMIntentService extends IntentService {

	/**
	 * Holds the last-notification timestamp; onCreate assigns it, and the framework runs onCreate
	 * before any onHandleIntent.
	 */
	private SharedPreferences prefs;

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("idokep-gallaren-prefs", Context.MODE_PRIVATE);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty() && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
			// Throttle: a message within 2000 ms of the last accepted one is dropped. With no
			// stored time the default 0 makes the difference the whole clock value, so the first
			// message always passes.
			if ((System.currentTimeMillis() - prefs.getLong("last-notification", 0)) > 2000) {
				// The stamp is written before the settings check below, so a muted message still
				// opens a new 2000 ms window.
				prefs.edit().putLong("last-notification", System.currentTimeMillis()).commit();
				String typeString = intent.getExtras().getString("type");
				intent.getExtras().getString("icon");
				// Non-digits are stripped before parsing, so a type of "\"3\"" gives 3, and a
				// missing type becomes 0.
				int type = Integer.parseInt(typeString == null ? "0" : typeString.replaceAll("[^\\d]", ""));
				SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
				// Type 7 is dropped when the aurora setting is off and type 4 when the new-message
				// setting is off; both default to on, and other types are never muted.
				if (!(type == 7 && !defaultSharedPreferences.getBoolean(getString(R.string.notifications_new_message_aurora), true))
						&& !(type == 4 && !defaultSharedPreferences.getBoolean(getString(R.string.notifications_new_message), true))) {
					String messageText = intent.getExtras().getString("text");
					if (messageText == null) messageText = "";
					if (messageText.startsWith("\"") && messageText.endsWith("\"")) messageText = messageText.substring(1, messageText.length() - 1);
					String url = intent.getExtras().getString("url");
					if (url != null && url.startsWith("\"") && url.endsWith("\"")) url = url.substring(1, url.length() - 1);
					// Vibration waits 0 ms, buzzes 250, pauses 200, buzzes 250; lights and sound
					// use system defaults, and auto-cancel removes the notification on tap.
					NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this).setContentTitle("Id\u00f5k\u00e9p").setContentText(messageText).setSmallIcon(R.drawable.status_icon).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon)).setVibrate(new long[] { 0, 250, 200, 250 }).setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND).setAutoCancel(true);
					Intent linkIntent = null;
					// Types 1 and 2 open the url, 3 the wind map, 4 and any other type the
					// launcher, 5 the store page, 6 and 7 the sky map.
					switch (type) {
						case 2:
						case 1:
							linkIntent = new Intent(Intent.ACTION_VIEW);
							linkIntent.setData(Uri.parse(url));
							linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							break;
						case 3:
							linkIntent = MapActivity.createIntent(this, MapLayer.WIND);
							break;
						case 4:
						default:
							linkIntent = Launcher.createLaunchIntent(this);
							break;
						case 5:
							Uri uri = Uri.parse("market://details?id=" + getPackageName());
							linkIntent = new Intent(Intent.ACTION_VIEW, uri);
							break;
						case 6:
						case 7:
							linkIntent = MapActivity.createIntent(this, MapLayer.SKY);
							break;
					}
					TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
					stackBuilder.addParentStack(Launcher.class);
					stackBuilder.addNextIntent(linkIntent);
					PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
					mNotifyBuilder.setContentIntent(pendingIntent);
					NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					// The fixed id 1 makes each new message replace the previous notification
					// instead of stacking.
					notificationManager.notify(1, mNotifyBuilder.build());
				}
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}
}
