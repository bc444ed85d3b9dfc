/*
 * Posts a navigation or settings event on the application event bus when a view is tapped, chosen
 * by the action code.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.LaunchAppSettingsEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;

public final class NavigationClickListener implements View.OnClickListener {
    public final byte action;

    public NavigationClickListener(byte action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 posts navigation event 3; every other code posts the app settings launch event.
        switch (this.action) {
            case (byte) 0:
                IdokepApplication.getEventBus().post(new NavigationEvent(3));
                return;
            default:
                IdokepApplication.getEventBus().post(new LaunchAppSettingsEvent());
                return;
        }
    }
}
