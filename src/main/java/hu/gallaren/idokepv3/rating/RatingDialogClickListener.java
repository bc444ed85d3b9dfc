/*
 * Handles a click for two different dialogs, chosen by the type byte each constructor sets. Type 0
 * opens an email chooser filled with feedback details from the activity. Any other type copies a
 * network slider dialog's chosen network type and refresh interval into its preference, updates
 * its summary and stores the type. The clicked button index is ignored, and the slider branch
 * returns silently whenever a needed object is null.
 */
package hu.gallaren.idokepv3.rating;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;

import hu.gallaren.idokep.data.repository.NetworkUsage;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.settings.INSliderPreference;
import hu.gallaren.idokepv3.settings.NetworkSliderDialogFragment;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 for the feedback-email activity and 1 for the network slider fragment; onClick casts
     * target according to it.
     */
    public final byte type;
    /**
     * Either the activity or the fragment, depending on type.
     */
    public final Object target;

    public RatingDialogClickListener(RatingManager clickListener, FragmentActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public RatingDialogClickListener(NetworkSliderDialogFragment networkSliderDialogFragment) {
        this.type = 1;
        this.target = networkSliderDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                FragmentActivity activity = (FragmentActivity) this.target;
                Bundle bundle = new Bundle();
                // SENDTO with a bare mailto: URI limits handlers to email apps; the recipient goes
                // in EXTRA_EMAIL.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringResources.rating_dialog_email_subject));
                // The body string is formatted with three arguments: a fixed app version string,
                // the SDK level, and the device, model and product names.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(StringResources.rating_dialog_email_body,
                        new Object[]{"4.5.2", Integer.toString(Build.VERSION.SDK_INT), Build.DEVICE + " " + Build.MODEL + "  (" + Build.PRODUCT + ")"}));
                Intent createChooser = Intent.createChooser(intent, "Send feedback");
                // With no app to handle the chooser, nothing starts and no message is shown.
                if (createChooser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(createChooser);
                    return;
                }
                return;
            default:
                // Any type other than 0 lands here, so this cast relies on the second constructor.
                NetworkSliderDialogFragment networkSliderDialogFragment = (NetworkSliderDialogFragment) this.target;
                INSliderPreference sliderPreference = networkSliderDialogFragment.sliderPreference;
                if (sliderPreference != null) {
                    NetworkUsage networkType = networkSliderDialogFragment.networkType;
                    int refreshInterval = networkSliderDialogFragment.refreshInterval;
                    // Copies the dialog's picks into the preference before its summary is built.
                    sliderPreference.networkType = networkType;
                    sliderPreference.refreshInterval = refreshInterval;
                    sliderPreference.setValue(refreshInterval);
                    String summary;
                    if (sliderPreference.networkType != NetworkUsage.NEVER) {
                        int[] intervalValues = sliderPreference.intervalValues;
                        int length = intervalValues.length;
                        int index = 0;
                        // Linear search for the interval's position in intervalValues; the same
                        // index picks the label from intervalNames. Example: values {15, 30, 60}
                        // and refreshInterval 30 give index 1 and so intervalNames[1].
                        while (true) {
                            if (index >= length) {
                                index = -1;
                                break;
                            } else if (intervalValues[index] == sliderPreference.refreshInterval) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        summary = sliderPreference.intervalNames[index];
                    } else {
                        // For NEVER the summary has no interval part, so it reads " - " followed
                        // by the network label.
                        summary = "";
                    }
                    sliderPreference.setSummary(summary + " - " + sliderPreference.getNetworkLabel(sliderPreference.networkType));
                    PreferenceManager dataStore = sliderPreference.getPreferenceManager();
                    SharedPreferences preferences = dataStore != null ? dataStore.getSharedPreferences() : null;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            // Stores the network type as its enum ordinal under prefsKey, so
                            // reordering the NetworkUsage constants would change what stored
                            // values mean.
                            SharedPreferences.Editor putInt = editor.putInt(sliderPreference.prefsKey, networkType.ordinal());
                            if (putInt != null) {
                                // apply writes in the background and reports no failure.
                                putInt.apply();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
