/*
 * Masks an IP address string down to a network prefix, taking the IPv4 or IPv6 prefix length from
 * the current NetworkConfig snapshot. The input is always returned unchanged on failure, whether
 * the input is empty, there is no snapshot or prefix length, or parsing fails, so callers always
 * get a usable string back.
 */
package io.draderia.sdk;

import java.net.InetAddress;

public final class IpMasker {
    public static final IpMasker INSTANCE = new IpMasker();

    private IpMasker() {
    }

    public final String maskAddress(String ipAddress) {
        PrefixLengths lengths;
        try {
            // A null or empty address fails here and the catch below returns it as given, so null
            // input gives null.
            if (ipAddress == null || ipAddress.length() == 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            NetworkConfigSnapshot snapshot = NetworkConfig.INSTANCE.getSnapshot();
            if (snapshot != null) {
                lengths = snapshot.getPrefixLengths();
            } else {
                lengths = null;
            }
        } catch (Throwable e) {
            return ipAddress;
        }
        try {
            if (lengths == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // getByName also accepts host names and would resolve them by lookup; the masking then
            // applies to the resolved address.
            byte[] ipBytes = InetAddress.getByName(ipAddress).getAddress();
            Integer prefixLength;
            // A 4-byte address uses the IPv4 prefix length; any other length, meaning the 16 bytes
            // of IPv6, uses the IPv6 one.
            if (ipBytes.length == 4) {
                prefixLength = lengths.getIpv4();
            } else {
                prefixLength = lengths.getIpv6();
            }
            if (prefixLength == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            kotlin.ranges.c range = org.osmdroid.tileprovider.modules.d.C(0, ipBytes.length * 8);
            int length = prefixLength;
            if (!(range.a <= length && length <= range.b)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            byte[] masked = new byte[ipBytes.length];
            for (int i = 0; i < ipBytes.length; i++) {
                // Number of bits of this byte that fall inside the prefix
                int bits = org.osmdroid.tileprovider.modules.d.m(prefixLength.intValue() - i * 8, 0, 8);
                masked[i] = bits != 0 ? bits != 8 ? (byte) (255 << 8 - bits & ipBytes[i]) : ipBytes[i] : (byte) 0;
            }
            // The result is in the platform's standard text form, so an IPv6 input may come back
            // written differently from how it was given.
            return InetAddress.getByAddress(masked).getHostAddress();
        } catch (Throwable e) {
            // Fall back to the unmasked address
        }
        return ipAddress;
    }
}
