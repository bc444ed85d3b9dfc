/*
 * Kotlin Function1 callback bound to a DashboardActivity, with kind deciding what the argument is.
 * Kind 0 takes a Boolean: false stops the location dialog's loading state, and true resets the
 * city spinner and dismisses the dialog. Any other kind takes a UserCurrentLocationState. While
 * the activity is at least STARTED it resets the spinner, and on a permission error it asks for
 * location permissions through requestPermissionsIfNeeded. Every path returns Unit.
 */
package hu.gallaren.idokepv3.activity;

import android.Manifest;
import android.os.Build;
import android.widget.Spinner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.firebase.messaging.p;

import hu.gallaren.idokep.data.repository.location.model.LocationErrorReason;
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocationState;
import hu.gallaren.idokep.data.repository.location.model.UserLocationUpdateError;
import hu.gallaren.idokep.data.repository.location.model.UserLocationUpdateSuccess;
import hu.gallaren.idokepv3.dialog.LocationPickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationStateObserver implements Function1 {

    public final byte kind;

    public final DashboardActivity activity;

    public LocationStateObserver(DashboardActivity dashboardActivity, byte kind) {
        this.kind = kind;
        this.activity = dashboardActivity;
    }

    @Override
    public final Object invoke(Object newValue) {
        int runTimes = this.kind;
        Unit unit = Unit.INSTANCE;
        DashboardActivity activity = this.activity;
        boolean booleanValue = true;
        switch (runTimes) {
            case 0:
                Boolean runTimesi = (Boolean) newValue;
                int action = DashboardActivity.NO_TAB_HOST;
                // On false the dialog stays open with only its loading state turned off; on true
                // it is closed.
                if (!runTimesi.booleanValue()) {
                    LocationPickerDialog locationPickerDialogFragment = (LocationPickerDialog)
                            activity.getSupportFragmentManager().findFragmentByTag("location-dialog");
                    if (locationPickerDialogFragment != null && locationPickerDialogFragment.isAdded()) {
                        locationPickerDialogFragment.setLoading(false);
                    }
                } else {
                    // Only the spinner reset waits for STARTED; the dialog dismissal below runs in
                    // any lifecycle state.
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        ((Spinner) ((p) activity.layoutHolder.c).c).setSelection(0);
                    }
                    LocationPickerDialog locationPickerDialogFragment = (LocationPickerDialog)
                            activity.getSupportFragmentManager().findFragmentByTag("location-dialog");
                    if (locationPickerDialogFragment != null && locationPickerDialogFragment.isAdded()) {
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss throws when the callback arrives after the activity has saved
                        // its state.
                        locationPickerDialogFragment.dismissAllowingStateLoss();
                    }
                }
                return unit;
            default:
                UserCurrentLocationState action1 = (UserCurrentLocationState) newValue;
                int runTimesi2 = DashboardActivity.NO_TAB_HOST;
                // Updates arriving before STARTED or after the activity stops are dropped
                // entirely, permission errors included.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (action1 instanceof UserLocationUpdateSuccess) {
                        ((Spinner) ((p) activity.layoutHolder.c).c).setSelection(0);
                    } else if (action1 instanceof UserLocationUpdateError) {
                        ((Spinner) ((p) activity.layoutHolder.c).c).setSelection(0);
                        LocationErrorReason locationError = ((UserLocationUpdateError) action1).getErrorReason();
                        if (locationError == LocationErrorReason.PERMISSION_ERROR) {
                            int sdkVersion = Build.VERSION.SDK_INT;
                            // The permissions asked for depend on the SDK level. API 31 and up
                            // asks for fine and coarse location, exactly API 29 asks for fine and
                            // background, and every other level, API 30 included, asks for fine
                            // only. Fine location is first in each array, so the
                            // background-rationale dialog branch in requestPermissionsIfNeeded is
                            // never taken from here. The code 10111 fits in a short and keeps its
                            // value after the cast there.
                            activity.requestPermissionsIfNeeded(10111, booleanValue,
                                    sdkVersion >= Build.VERSION_CODES.S
                                            ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION}
                                            : sdkVersion == Build.VERSION_CODES.Q
                                            ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION}
                                            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                        }
                    }
                }
                return unit;
        }
    }
}
