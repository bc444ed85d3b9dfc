/*
 * Stand-in for the audience-measurement SDK's page-view event (the SDK is not served): sendEvent
 * only counts the events; nothing leaves the device.
 */
package com.gemius.sdk.audience;

import android.content.Context;

public final class AudienceEvent extends BaseEvent {
    private static int sentEvents;

    public AudienceEvent(Context context) {
    }

    public void sendEvent() {
        sentEvents++;
    }
}
