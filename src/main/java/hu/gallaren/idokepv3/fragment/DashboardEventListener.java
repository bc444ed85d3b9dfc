/*
 * Otto event subscriber that keeps a BaseCardFragment's card list current. A change to the
 * dashboard map settings rebinds a fixed adapter slot. A change in user status finds the current
 * weather card and rebinds only that card. The listener reads the fragment's items and adapter
 * fields directly, so both must be set before events are posted to it.
 */
package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokepv3.adapter.card.CurrentWeatherAdapter;
import hu.gallaren.idokepv3.event.DashboardMapSettingsChanged;
import hu.gallaren.idokepv3.event.UserStatusChangedEvent;

public final class DashboardEventListener {
    public final BaseCardFragment dashboard;

    public DashboardEventListener(BaseCardFragment baseCardFragment) {
        this.dashboard = baseCardFragment;
    }

    @com.squareup.otto.Subscribe
    public void mapsPreferencesChanged(DashboardMapSettingsChanged dashboardMapSettingsChanged) {
        // Always rebinds adapter position 4, whatever item is stored there.
        this.dashboard.adapter.notifyItemChanged(4);
    }

    @com.squareup.otto.Subscribe
    public void onUserStateChanged(UserStatusChangedEvent userStatusChangedEvent) {
        // Stops at the first CurrentWeatherAdapter once it has been rebound. If adapter is null,
        // the loop keeps scanning and rebinds nothing.
        for (int i = 0; i < this.dashboard.items.size(); i++) {
            if (this.dashboard.items.get(i) instanceof CurrentWeatherAdapter) {
                androidx.recyclerview.widget.RecyclerView.Adapter l0Var = this.dashboard.adapter;
                if (l0Var != null) {
                    l0Var.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
