/*
 * Click handler for SplashAdActivity: kind 0 opens the splash ad's ct URL, and any other kind
 * closes the splash and moves on to the launcher.
 */
package hu.gallaren.idokepv3.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;

public final class SplashAdClickListener implements View.OnClickListener {

    public final byte kind;

    public final SplashAdActivity activity;

    public SplashAdClickListener(SplashAdActivity element, byte kind) {
        this.kind = kind;
        this.activity = element;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View elementId) {
        SplashAdActivity element = this.activity;
        int i = this.kind;
        switch (i) {
            case 0: {
                int defaultValue = SplashAdActivity.DEFAULT_VALUE;
                // The splash activity is not finished here, so it is still there when the user
                // comes back from the external viewer.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(element.splashAd.ct));
                element.startActivity(intent);
                return;
            }
            default: {
                int defaultValue = SplashAdActivity.DEFAULT_VALUE;
                // Finishes the splash, opens Launcher on tab 0 with an empty string, and records
                // the current time as the splash's last-shown timestamp in IdokepPreferences.
                element.finish();
                Intent launcherIntent = Launcher.createIntentForTab(element, 0, "");
                element.startActivity(launcherIntent);
                IdokepPreferences.INSTANCE.setSplashLastShownTimestamp(System.currentTimeMillis());
                return;
            }
        }
    }
}
