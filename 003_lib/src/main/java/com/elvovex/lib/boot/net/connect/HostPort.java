/*
 * Immutable host-and-port value that builds its "host:port" text and a base URL once, in the
 * constructor. IPv6 hosts, detected through IpAddress.isIpv6, are bracketed in that text. Equality
 * compares host and port, and the hash uses the text derived from both, so the two agree.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * HostPort that represents a host (DNS or IP) with port number.
 */
public final class HostPort {

    public final static AbstractSerializer serializer = new HostPortSerializer();

    public HostPort(String host, int port) {
        this.authority = host;
        this.port = port;
        // Brackets keep the host's own colons apart from the port, e.g. host "::1" with port 8080
        // gives "[::1]:8080".
        if (IpAddress.isIpv6(authority)) {
            this.hostPort = "[" + host + "]:" + port;
        } else {
            this.hostPort = host + ":" + port;
        }

        // prepare
        switch (port) {
            case 80: {
                this.url = "http://" + this.hostPort.substring(0, this.hostPort.lastIndexOf(':'));
                break;
            }
            case 443: {
                this.url = "https://" +  this.hostPort.substring(0, this.hostPort.lastIndexOf(':'));
                break;
            }
            default: {
                this.url = "http://" + this.hostPort;
                break;
            }
        }
    }

    private final String hostPort;

    private final String url;

    final String authority;
    public String getHost() {
        return this.authority;
    }
    public String getAuthority() {
        return this.hostPort;
    }
    public String getUrl() {
        return this.url;
    }

    public String getHostPort() {
        return this.hostPort;
    }

    public int getPort() {
        return this.port;
    }

    final int port;

    @Override
    public int hashCode() {
        // hash string
        return this.hostPort.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            if (object instanceof HostPort) {
                HostPort hostPort = (HostPort)object;
                return this.authority.equals(hostPort.authority) && (this.port == hostPort.port);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.getAuthority();
    }



    public static HostPort parse(String s) {
        return new HostPort(HostUtil.hostOf(s), HostUtil.portOrDefault(s, 80));
    }
}
