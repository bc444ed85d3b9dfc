/*
 * Adapts channel events to a WearableListenerService: each of the four
 * ChannelClient.ChannelCallback methods passes its arguments unchanged to the same-named method on
 * the service held in a.
 */
package com.google.android.gms.wearable;

public final class e extends ChannelClient.ChannelCallback {
    /**
     * The target service is fixed at construction, and every callback is delegated to it, so a
     * null here makes each callback fail.
     */
    public final WearableListenerService a;

    public e(WearableListenerService service) {
        this.a = service;
    }

    @Override // com.google.android.gms.wearable.ChannelClient.ChannelCallback
    public final void onChannelClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
        a.onChannelClosed(channel, closeReason, appSpecificErrorCode);
    }

    @Override // com.google.android.gms.wearable.ChannelClient.ChannelCallback
    public final void onChannelOpened(ChannelClient.Channel channel) {
        a.onChannelOpened(channel);
    }

    @Override // com.google.android.gms.wearable.ChannelClient.ChannelCallback
    public final void onInputClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
        a.onInputClosed(channel, closeReason, appSpecificErrorCode);
    }

    @Override // com.google.android.gms.wearable.ChannelClient.ChannelCallback
    public final void onOutputClosed(ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
        a.onOutputClosed(channel, closeReason, appSpecificErrorCode);
    }
}
