/*
 * Asks the dashboard activity for background location permission when tapped; both action codes
 * behave the same.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.os.Build;
import android.view.View;

import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.activity.PermissionRequestActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final byte action;
    public final Context context;

    public LocationPermissionClickListener(Context context, byte action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        Context context_ = this.context;
        switch (action) {
            case (byte) 0:
                // The activity comes from j on the stored context and is cast to
                // DashboardActivity, so the context must lead to that activity.
                PermissionRequestActivity activity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(context_);
                // Background location is a separate permission only from Android 10, API 29, so
                // older versions return without asking.
                if (Build.VERSION.SDK_INT < 29) {
                    return;
                }
                activity.requestPermissionsIfNeeded(10111, true, "android.permission.ACCESS_BACKGROUND_LOCATION");
                return;
            default:
                PermissionRequestActivity activity_ = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(context_);
                if (Build.VERSION.SDK_INT < 29) {
                    return;
                }
                activity_.requestPermissionsIfNeeded(10111, true, "android.permission.ACCESS_BACKGROUND_LOCATION");
                return;
        }
    }
}
