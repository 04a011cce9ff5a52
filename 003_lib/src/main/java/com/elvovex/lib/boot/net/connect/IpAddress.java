/*
 * Abstract base for IP address values; toString delegates to format, and isIpv6 tests a string
 * with Ipv6Address.parse.
 */
package com.elvovex.lib.boot.net.connect;

public abstract class IpAddress {

    protected IpAddress() {
        // note: use subclass
    }

    public static boolean isIpv6(String s) {
        return Ipv6Address.parse(s) != null;
    }

    public abstract String format();

    @Override
    public final String toString() {
        return format();
    }
}
