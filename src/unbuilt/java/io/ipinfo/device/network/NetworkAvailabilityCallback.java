/*
 * Network callback that keeps activeNetworks as the set of networks reported available and not yet
 * lost, and after each change sends channel a value built from that set. Capability changes are
 * observed but change neither the set nor the channel.
 */
package io.ipinfo.device.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.support.v4.media.session.g;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.t;

import kotlinx.coroutines.channels.b0;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public LinkedHashSet<Network> activeNetworks;
    public b0 channel;

    public NetworkAvailabilityCallback(b0 channel) {
        super(1);
        // A LinkedHashSet ignores a network reported available twice and keeps networks in the
        // order they first appeared.
        this.activeNetworks = new LinkedHashSet<>();
        this.channel = channel;
    }

    public NetworkAvailabilityCallback() {
    }

    @Override
    public final void onAvailable(Network network) {
        g.n(this);
        network.toString();
        Set<Network> networks = this.activeNetworks;
        networks.add(network);
        // The value passed on is built from the set after this change, so each send reflects the
        // full current set, not just the new network.
        channel.e(t.T0(networks));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        g.n(this);
        network.toString();
        networkCapabilities.toString();
    }

    @Override
    public final void onLost(Network network) {
        g.n(this);
        network.toString();
        Set<Network> networks = this.activeNetworks;
        // Removing a network that is not in the set changes nothing, but the current set is still
        // sent again.
        networks.remove(network);
        channel.e(t.T0(networks));
    }
}
