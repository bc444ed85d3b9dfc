/*
 * Event-bus subscriber that BaseCardFragment registers for the life of its view; it hides
 * notification-permission cards after a matching permission grant.
 */
package hu.gallaren.idokepv3.fragment;

import com.squareup.otto.Subscribe;

import hu.gallaren.idokepv3.adapter.card.NotificationPermissionDelegate;
import hu.gallaren.idokepv3.adapter.card.NotificationPermissionViewHolder;
import hu.gallaren.idokepv3.event.PermissionGrantedEvent;

public final class PermissionGrantedListener {
    public final BaseCardFragment fragment;

    public PermissionGrantedListener(BaseCardFragment baseCardFragment) {
        this.fragment = baseCardFragment;
    }

    @Subscribe
    public void onPermissionGrantedEvent(PermissionGrantedEvent permissionGrantedEvent) {
        // Only request code 10112 with at least one granted permission gets past this check; every
        // other event is ignored.
        if (permissionGrantedEvent.getRequestCode() != 10112 || permissionGrantedEvent.getGrantedPermissions().length <= 0) {
            return;
        }
        // Every NotificationPermissionDelegate in the fragment's items is hidden, but only when it
        // has a bound holder; delegates without one are skipped.
        for (int i = 0; i < this.fragment.items.size(); i++) {
            if (this.fragment.items.get(i) instanceof NotificationPermissionDelegate) {
                NotificationPermissionDelegate notificationPermissionDelegate = (NotificationPermissionDelegate) this.fragment.items.get(i);
                NotificationPermissionViewHolder notificationPermissionViewHolder = notificationPermissionDelegate.holder;
                if (notificationPermissionViewHolder != null) {
                    notificationPermissionDelegate.setCardVisible(notificationPermissionViewHolder, false);
                }
            }
        }
    }
}
