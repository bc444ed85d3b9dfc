/*
 * Opens an interstitial advert through the shared InterstitialAdManager. createIntent stores the
 * target intent on the manager. onCreate then shows an advert that has loaded, dismisses when
 * loading failed, or shows a progress view while a load starts.
 */
package hu.gallaren.idokepv3.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import hu.gallaren.idokepv3.ads.InterstitialAdManager;

public class InterstitialAdActivity extends ProgressActivity {

    public static Intent createIntent(FragmentActivity context, Intent from) {
        InterstitialAdManager.pendingIntent = from;
        from.putExtra("ad_from", true);

        Intent i = new Intent(context, InterstitialAdActivity.class);
        i.putExtra("ad_start", true);
        return i;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
        // Set before any branch so that show, dismiss and loadAd find this activity on the
        // manager.
        adManager.launchPending = true;
        adManager.activity = this;

        if (adManager.adLoaded) {
            if (adManager.loadFailed) {
                adManager.dismiss(false);
            } else {
                adManager.show(this);
            }
        } else {
            showProgress("");
            adManager.loadAd();
        }
    }

}
