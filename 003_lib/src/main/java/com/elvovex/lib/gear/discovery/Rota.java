/*
 * Holds one service's discovery record (update time, host list, salt and path key) and hands out
 * page cursors whose per-host requests are built lazily and cached on the record. RotaTable calls
 * update when a newer record for the same service arrives. update replaces the fields and drops
 * the cache under the shared lock, so later requests are rebuilt against the new hosts. The static
 * openConnection methods build a request URL from a host and a path builder, and wrap requests on
 * selected ports with the shared settings, whose debug flag and content type are set globally
 * through the static setters.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.PageCursor;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.net.connect.HostUtil;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.http.client.RequestWrapper;
import com.elvovex.lib.boot.http.client.ConnectionInfo;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.file.RwPathBuilder;
import com.elvovex.lib.gear.cache.page.DbPathBuilder;

/**
 * A rota defines a service, its update time, the hosts it resides on, the connection salt and a key.
 */
public final class Rota {

	Service service;
	CalendarTime time;
	HostPortList hosts;
	SecretKey salt;
	String key;
	
	/**
	 * Leaves every field null; RotaSerializer fills them in directly after construction.
	 */
	Rota() {
		// only used for serialization
	}
	
	/**
	 * Uses the service name as key, so connection paths are built from that name.
	 */
	public Rota(Service service, CalendarTime time, HostPortList hosts, SecretKey salt) {
		this(service, time, hosts, salt, service.getName());
	}
	
	public Rota(Service service, CalendarTime time, HostPortList hosts, SecretKey salt, String id) {
		this.service = service;
		this.time = time;
		this.hosts = hosts;
		this.salt = salt;
		this.key = id;
	}

	public Service getService() {
		return service;
	}

	public CalendarTime getTime() {
		return time;
	}

	public HostPortList getHosts() {
		return hosts;
	}

	public SecretKey getSalt() {
		return salt;
	}
	
	/**
	 * Key used for the connection paths; defaults to the service name.
	 */
	public String getKey() {
		return key;
	}

	// internal cache:	
	final Object lock = new Object();
	/**
	 * Maps path to a map of query to the per-host request array; RotaConnections builds it under
	 * lock, and update clears it while holding the same lock.
	 */
	OrderedMap cache;
	
	/**
	 * Throws when the services differ, before taking the lock. If any of time, hosts, salt or key
	 * differs, all fields are copied from other and both caches are cleared, so connections opened
	 * for the old hosts are not reused. A changed salt is logged but still copied. An identical
	 * record leaves the cache intact.
	 */
	void update(Rota other) {
		if (!this.service.equals(other.service)) {
			throw new RuntimeBootException("Wrong rota (doesn't match).");
		}
		synchronized (lock) {
			if (!this.time.equals(other.time) || !this.hosts.equals(other.hosts) || 
					!this.salt.equals(other.salt) || !this.key.equals(other.key)) {
				// check salt being the same:
				if (!this.salt.equals(other.salt)) {
					Log.warn("Connection SALT cannot be changed for services (needs client restart or implementation).");
				}
				// perform update:
				this.service = other.service;
				this.time = other.time;
				this.hosts = other.hosts;
				this.salt = other.salt;
				this.key = other.key;
				// delete old connections (if any):
				this.cache = null;
				this.pool = null;
			}
		}
	}
	
	public static final AbstractSerializer serializer = new RotaSerializer();

	public Pages request(String path) {
		return requestQuery(path, null);
	}
	
	/**
	 * Opens no connection here; RotaConnections creates the per-host requests on first page or
	 * size access. A null query selects the plain path, and any other value is passed on as the
	 * kind.
	 */
	public Pages requestQuery(String path, String query) {
		long timeout = 30000L;
		return new PageCursor(new RotaConnections(this, path, query));
	}

	private OrderedMap pool;

	private static final ConnectionInfo settings = new RequestSettings();
	/**
	 * Read by the shared RequestSettings on each call, so changes also affect requests already
	 * wrapped.
	 */
	static boolean debug = false;
	static String contentType = "application/octet-stream";
	
	public static boolean isDebug() {
		return debug;
	}

	public static void setDebug(boolean on) {
		debug = on;
	}

	/**
	 * true selects the binary type, which is also the starting value; false selects plain text.
	 */
	public static void setBinary(boolean on) {
		contentType = on ? "application/octet-stream" : "text/plain";
	}
	
	/**
	 * The URL is the host URL followed by the path built from id and path. Only requests whose
	 * port is one of the listed values are wrapped with the shared settings; others are returned
	 * as created.
	 */
	public static HttpRequest openConnection(HostPort host, String id, String path) {
		String url = host.getUrl() + RwPathBuilder.buildRwPath(id, path);
		HttpRequest connection = BootController.debugTools.createRequest(url);
		switch (HostUtil.portOf(connection.getPath())) {
		case 80:
		case 8080:
		case 8100:
		case 443:
		case 8443:
		case 8463:
			connection = new RequestWrapper(connection, settings);
		}
		return connection;
	}
	
	/**
	 * Same as openConnection except that the path comes from DbPathBuilder and includes the kind;
	 * RotaConnections passes its query as the kind.
	 */
	public static HttpRequest openConnectionWithKind(HostPort host, String id, String path, String kind) {
		String url = host.getUrl() + DbPathBuilder.buildRawPath(id, path, kind);
		HttpRequest connection = BootController.debugTools.createRequest(url);
		switch (HostUtil.portOf(connection.getPath())) {
		case 80:
		case 8080:
		case 8100:
		case 443:
		case 8443:
		case 8463:
			connection = new RequestWrapper(connection, settings);
		}
		return connection;
	}
	
}
