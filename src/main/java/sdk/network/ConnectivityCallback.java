/*
 * Turns the available, capabilities changed, lost and unavailable network callbacks into the same
 * call to ConnectivityCollector.INSTANCE.notifyConnectivityChanged, passing on neither the network
 * nor its capabilities. The getClass calls throw NullPointerException on a null argument before
 * that call is made.
 */
package sdk.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import sdk.network.repository.collectors.connectivity.ConnectivityCollector;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

  @Override
  public final void onAvailable(Network network) {
    network.getClass();
    ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
  }

  @Override
  public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    network.getClass();
    networkCapabilities.getClass();
    ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
  }

  @Override
  public final void onLost(Network network) {
    network.getClass();
    ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
  }

  @Override
  public final void onUnavailable() {
    ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
  }
}
