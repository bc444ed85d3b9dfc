/*
 * Holds a pair of base URLs, one for IPv4 and one for IPv6, with a shared DEFAULT built once when
 * the class loads.
 */
package io.ipinfo.device.utils;

import java.net.URL;

public final class Endpoints {
    public static final EndpointsCompanion Companion = new EndpointsCompanion();
    public static final Endpoints DEFAULT;
    public final URL ipv4Url;
    public final URL ipv6Url;

    static {
        try {
            DEFAULT = new Endpoints(new URL("https://ipinfo.io"), new URL("https://v6.ipinfo.io"));
        } catch (Throwable thrown) {
            // The URL constructor declares a checked exception that a static initializer cannot
            // throw, so rethrow passes it on undeclared; its RuntimeException return type only
            // lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    public Endpoints(URL ipv4Url, URL ipv6Url) {
        this.ipv4Url = ipv4Url;
        this.ipv6Url = ipv6Url;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
