/*
 * Masks an IP address string by zeroing its trailing bytes, with separate byte counts for IPv4 and
 * IPv6. maskAddress parses the text into an InetAddress and passes it to maskIpv4 or maskIpv6
 * according to its runtime type. Each of those copies the raw bytes, clears the tail with
 * zeroLowBytes and rebuilds an address. The result is returned as text, or null when parsing or
 * rebuilding fails.
 */
package com.belrario.crowd.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class AddressMasker {
    private static final String TAG = "I1";
    private static final boolean DEBUG = false;


    public static String maskAddress(String ipAddress, int maskLengthIpv4, int maskLengthIpv6) {

        // Check if the given address is a valid IPv4 or IPv6 address and parse it
        InetAddress ipAddressObject = null;
        try {
            // getByName also accepts host names and may look them up; an UnknownHostException
            // leaves ipAddressObject null, so neither branch below runs and the method returns
            // null.
            ipAddressObject = InetAddress.getByName(ipAddress);
        } catch (UnknownHostException ignored) {
        }

        InetAddress inetAddress = null;
        if (ipAddressObject instanceof Inet4Address) {
            inetAddress = maskIpv4((Inet4Address) ipAddressObject, maskLengthIpv4);

        } else if (ipAddressObject instanceof Inet6Address) {
            inetAddress = maskIpv6((Inet6Address) ipAddressObject, maskLengthIpv6);
        }

        if (inetAddress != null) {
            return inetAddress.getHostAddress();

        } else {
            return null;
        }
    }

    public static Inet4Address maskIpv4(Inet4Address ip, int maskLength) {

        try {
            byte[] ipAsByteArray = ip.getAddress();
            zeroLowBytes(ipAsByteArray, maskLength);
            return (Inet4Address) InetAddress.getByAddress(ipAsByteArray);
        } catch (UnknownHostException e) {
            kotlin.reflect.jvm.internal.types.q.e(e);
            return null;
        }
    }

    public static Inet6Address maskIpv6(Inet6Address ip, int maskLength) {

        byte[] ipAsByteArray = ip.getAddress();
        zeroLowBytes(ipAsByteArray, maskLength);

        try {
            return (Inet6Address) InetAddress.getByAddress(ipAsByteArray);
        } catch (UnknownHostException e) {
            kotlin.reflect.jvm.internal.types.q.e(e);
            return null;
        }
    }

    // Sets the last byteCount bytes of the array to zero.
    private static void zeroLowBytes(byte arr[], int byteCount) {

        // Clearing starts byteCount positions from the end, so byteCount must lie between 0 and
        // arr.length; zero or a negative count clears nothing.
        int idx = arr.length - byteCount;
        while (byteCount > 0) {
            arr[idx++] = 0;
            byteCount--;
        }
    }
}
