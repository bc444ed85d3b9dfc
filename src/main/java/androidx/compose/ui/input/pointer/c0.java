package androidx.compose.ui.input.pointer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sdk.data.model.wifi.RouterInfo;
import sdk.network.repository.collectors.wifi.WiFiCollector;

/**
 * Router discovery for a newly connected Wi-Fi BSSID (kind 15, as WifiConnectivityListener starts
 * it): reads the default gateway and DNS servers of the active Wi-Fi network and keeps them as the
 * collector's router info while the BSSID is still the connected one.
 */
public final class c0 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final String bssid;

    public c0(String bssid, Continuation<?> completion, byte kind) {
        this.bssid = bssid;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                WiFiCollector.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        LinkProperties linkProperties = network == null ? null : connectivityManager.getLinkProperties(network);
        if (linkProperties == null) return Unit.INSTANCE;
        String gateway = null;
        for (RouteInfo route : linkProperties.getRoutes()) {
            if (route.isDefaultRoute() && route.getGateway() instanceof Inet4Address) {
                gateway = route.getGateway().getHostAddress();
                break;
            }
        }
        List<String> dnsServers = new ArrayList<>();
        for (InetAddress address : linkProperties.getDnsServers()) {
            dnsServers.add(address.getHostAddress());
        }
        // A result for a BSSID the device has since left is dropped.
        if (bssid.equals(WiFiCollector.lastBssid)) {
            WiFiCollector.currentRouterInfo = new RouterInfo(bssid, gateway, dnsServers);
        }
        return Unit.INSTANCE;
    }
}
