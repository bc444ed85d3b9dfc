/*
 * Click handler for CustomIntertistialAdActivity whose behaviour is picked by kind: kind 0 opens
 * the ad's link, and any other value sends the user to the launcher.
 */
package hu.gallaren.idokepv3.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InterstitialClickListener implements View.OnClickListener {

    public final byte kind;

    public final CustomIntertistialAdActivity activity;

    public InterstitialClickListener(CustomIntertistialAdActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomIntertistialAdActivity activity = this.activity;
        int i = this.kind;
        switch (i) {
            case 0: {
                Intent intent = CustomIntertistialAdActivity.pendingAdIntent;
                // ACTION_VIEW on the parsed link lets the system pick the app that handles the
                // URL, and the ad activity is not finished, so it stays underneath.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.interstitialAd.link)));
                return;
            }
            default: {
                Intent intent = CustomIntertistialAdActivity.pendingAdIntent;
                activity.redirectToLauncher();
                return;
            }
        }
    }
}
