/*
 * Builds the Wearable API client for GoogleApiClient: buildClient casts options to
 * Wearable.WearableOptions, then constructs a zzkf from the context, looper, both connection
 * listeners and the client settings, without passing the options on.
 */
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.wearable.internal.zzkf;

public final class d extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Wearable.WearableOptions wearableOptions = (Wearable.WearableOptions) options;
        return new zzkf(context, looper, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }
}
