/*
 * Checks that maskAddress zeroes trailing IPv4 parts, more of them as the second argument grows,
 * and writes an IPv6 address out in full with its tail zeroed.
 */
package com.belrario.crowd.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddressMaskerTest {
    @Test
    public void masksTheLowBytesOfEachAddressFamily() {
        assertEquals("192.168.10.0", AddressMasker.maskAddress("192.168.10.77", 1, 8));
        assertEquals("192.168.0.0", AddressMasker.maskAddress("192.168.10.77", 2, 8));
        assertEquals("2001:db8:0:0:0:0:0:0", AddressMasker.maskAddress("2001:db8::12:1234", 1, 8));
        // A count of 0 leaves the address as given.
        assertEquals("10.1.2.3", AddressMasker.maskAddress("10.1.2.3", 0, 8));
    }
}
