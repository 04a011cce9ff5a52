/*
 * Serves one rota path and query as a list of pages, one per host, backed by request arrays cached
 * on the rota. Both getPage and size call loadConnections, which creates missing map levels and
 * requests under the rota's lock and reuses them afterwards. Every cursor on the same path and
 * query therefore shares the same request objects until Rota.update clears the cache.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.PageList;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.math.MathUtil;

class RotaConnections implements PageList {

	final Rota rota;
	final String path;
	final String query;
	
	RotaConnections(Rota rota, String path, String query) {
		this.rota = rota;
		this.path = path;
		this.query = query;
	}

	/**
	 * Requests are built in host order, so index i talks to host i of the rota as it was when the
	 * array was built. The HttpRequest array is handed out as Pages[].
	 */
	private Pages[] loadConnections() {
		synchronized(rota.lock) {
			if (rota.cache == null) {
				// generate open requests to servers:
				rota.cache = new OrderedMap(16);
			}
			OrderedMap service = (OrderedMap) rota.cache.get(path);
			if (service == null) {
				service = new OrderedMap(16);
				rota.cache.put(path, service);
			}
			// load all connections for given query:
			HttpRequest[] connections = (HttpRequest[]) service.get(query);
			if (connections == null) {
				connections = new HttpRequest[rota.hosts.size()];
				for (int i=0; i<rota.hosts.size(); i++) {
					// find/open connection:
					HttpRequest connection;
					if (query == null) {
						connection = Rota.openConnection(rota.hosts.get(i), rota.key, path);
					} else {
						connection = Rota.openConnectionWithKind(rota.hosts.get(i), rota.key, path, query);
					}
					// timeout of 30 seconds:
					connection.setTimeout(30 * 1000L);
					connections[i] = connection;
				}
				service.put(query, connections);
			}
			return connections;
		}
	}
	
	@Override
	public Pages getPage(int pageId) {
		Pages[] connections = loadConnections();
		// Spreads page ids over the hosts by the floor modulo of the host count; with three hosts,
		// page 4 maps to host 1.
		return connections[MathUtil.floorMod(pageId, connections.length)];
	}

	@Override
	public int size() {
		return loadConnections().length;
	}

}
