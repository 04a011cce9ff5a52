/*
 * Describes a network service address as host and port, with the host:port text and an http URL
 * computed by init. Equality compares host and port while hashCode hashes the host:port text, so
 * equal endpoints hash alike. The package-private constructor lets EndpointSerializer set host and
 * port before calling init.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.codec.ObjectCodec;

/**
 * Represents a service endpoint.
 */
public final class Endpoint {
	
	public static final ObjectCodec serializer = new EndpointSerializer();
	
	Endpoint() {
	}
	
	public Endpoint(String host) {
		// Uses port 80 when no port is given.
		this(host, 80);
	}
	
	public Endpoint(String host, int port) {
		this.host = host;
		this.port = port;
		init();
	}
	
	/**
	 * Must run after host and port are set; getHostPort, getUrl, hashCode and toString depend on
	 * the derived fields.
	 */
	final void init() {
		this.hostPort = host + ":" + port;
		this.url = "http://" + hostPort;
	}
	
	public String getHost() {
		return host;
	}
	
	public String getHostPort() {
		return hostPort;
	}
	
	public String getUrl() {
		return url;
	}
	
	public int hashCode() {
		return hostPort.hashCode();
	}
	
	public boolean equals(Object other) {
		if (other != null) {
			if (other instanceof Endpoint) {
				Endpoint that = (Endpoint)other;
				return (this.host.equals(that.host) && this.port == that.port);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	public String toString() {
		return getHostPort();
	}
	
	public String getAddress() {
		// hostname and port (e.g. host.example:8080)
		return hostPort;
	}
	
    public static Endpoint parse(String value) {
    	// look for host:port (allow protocol://)
		int protIndex = value.indexOf("://");
		if (protIndex >= 0) {
			value = value.substring(protIndex + 3);
		}
		int hostIndex = value.indexOf("/");
		if (hostIndex >= 0) {
			value = value.substring(0, hostIndex);
		}
		int portIndex = value.indexOf(":");
		if (portIndex >= 0) {
			return new Endpoint(value.substring(0, portIndex), Integer.parseInt(value.substring(portIndex + 1)));
		} else {
			return new Endpoint(value);
		}
	}
	
	String host;
	int port;
	
	private String hostPort;
	private String url;

}
