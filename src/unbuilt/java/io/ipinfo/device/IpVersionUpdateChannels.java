/*
 * Keeps the value given to the constructor in a final field, adding no behavior.
 */
package io.ipinfo.device;

public final class IpVersionUpdateChannels {

    public final kotlinx.coroutines.channels.y channel;

    public IpVersionUpdateChannels(kotlinx.coroutines.channels.y channel) {
        this.channel = channel;
    }
}
