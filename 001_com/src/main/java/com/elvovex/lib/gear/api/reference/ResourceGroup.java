package com.elvovex.lib.gear.api.reference;

import com.elvovex.lib.collection.ObjectList;

/**
 * Endpoints under one common path of a resource: the read-write functions ("rw") or a read-only
 * table ("ro-" plus the table name). A null table marks the read-write group.
 */
final class ResourceGroup {

	final String table;
	final ObjectList<ResourceEndpoint> endpoints = new ObjectList<ResourceEndpoint>(8);

	private ResourceGroup(String table) {
		this.table = table;
	}

	static ResourceGroup createReadWrite() {
		return new ResourceGroup(null);
	}

	static ResourceGroup createReadOnly(String table) {
		return new ResourceGroup(table);
	}

	/** Adds the endpoint and returns this group, so endpoints can be chained. */
	ResourceGroup addEndpoint(ResourceEndpoint endpoint) {
		endpoints.add(endpoint);
		return this;
	}

}
