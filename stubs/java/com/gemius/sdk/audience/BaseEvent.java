/*
 * Stand-in for the audience-measurement SDK's event base (the SDK is not served).
 */
package com.gemius.sdk.audience;

public abstract class BaseEvent {
    public enum EventType {
        FULL_PAGEVIEW
    }

    private EventType eventType;

    public void setEventType(EventType type) {
        this.eventType = type;
    }
}
