package io.ipinfo.device.data

import io.ipinfo.device.IpVersion2
import okhttp3.Dns
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

/**
 * Resolves only the addresses of one IP version, so a request goes over IPv4 or IPv6 alone.
 */
class IpVersionDns(private val ipVersion: IpVersion2) : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        Dns.SYSTEM.lookup(hostname).filter {
            when (ipVersion) {
                IpVersion2.V6 -> it is Inet6Address
                IpVersion2.V4 -> it is Inet4Address
            }
        }
}
