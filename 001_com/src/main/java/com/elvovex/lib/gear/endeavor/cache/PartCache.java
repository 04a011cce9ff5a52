/*
 * Serves checksum bytes of a source's digest through the Executor interface, with every open
 * creating a new CacheRequest bound to this cache. The static maps are shared by all instances,
 * guarded by lock and keyed by source. They hold loaded digests, reference counts, and the lists
 * of callbacks waiting on a load in flight.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.platform.file.Executor;
import com.elvovex.lib.boot.platform.file.Fetcher;
import com.elvovex.lib.core.util.array.ByteArrays;
import com.elvovex.lib.collection.OrderedMap;

/**
 * An internal cache that holds all digests by their source.
 */
final class PartCache implements Executor {

	final static Object lock = new Object();
	final static OrderedMap digests = new OrderedMap(16);
	final static OrderedMap refCounts = new OrderedMap(16);
	final static OrderedMap pending = new OrderedMap(16);
	
	final PartStore store;
	final Executor source;

	PartCache(PartStore store, Executor source) {
		this.store = store;
		this.source = source;
	}

	@Override
	public Fetcher open() {
		return open(0);
	}

	@Override
	public Fetcher open(int index) {
		return new CacheRequest(this);
	}
	
	
	/**
	 * A null digest or a digest without a checksum yields an empty array instead of null.
	 */
	byte[] getDigestBytes(Digest digest) {
		if (digest == null) {
			return ByteArrays.EMPTY;
		}
		return digest.getChecksum() != null ? digest.getChecksum().toBytes() : ByteArrays.EMPTY;
	}

}
