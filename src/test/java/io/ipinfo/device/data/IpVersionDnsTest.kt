/*
 * Checks that IpVersionDns filters lookups by address family: V4 returns only IPv4 addresses and
 * V6 only IPv6 ones. An address of the other family yields an empty list rather than an error.
 */
package io.ipinfo.device.data

import io.ipinfo.device.IpVersion2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.Inet6Address

class IpVersionDnsTest {
    @Test
    fun eachVersionKeepsOnlyItsOwnAddresses() {
        assertEquals("127.0.0.1", IpVersionDns(IpVersion2.V4).lookup("127.0.0.1").single().hostAddress)
        assertTrue(IpVersionDns(IpVersion2.V4).lookup("::1").isEmpty())
        assertTrue(IpVersionDns(IpVersion2.V6).lookup("::1").single() is Inet6Address)
        assertTrue(IpVersionDns(IpVersion2.V6).lookup("127.0.0.1").isEmpty())
    }
}
