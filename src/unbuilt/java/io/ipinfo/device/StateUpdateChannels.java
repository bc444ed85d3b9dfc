/*
 * Keeps the value given to the constructor in a final field, adding no behavior.
 */
package io.ipinfo.device;

public final class StateUpdateChannels {

    public final kotlinx.coroutines.channels.y channel;

    public StateUpdateChannels(kotlinx.coroutines.channels.y channel) {
        this.channel = channel;
    }
}
